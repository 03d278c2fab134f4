/*
 * Decodes and encodes the top-level enrollment response: a required boolean success flag and a
 * required data object. The boolean goes through Moshi's Boolean adapter. The data object goes
 * through the ApiEnrollmentDotResponseData adapter, which in turn reaches the company details, so
 * one fromJson call here parses the whole response tree. Both fields are collected into nullable
 * locals during the key loop and checked only after endObject.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiEnrollmentDotResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiEnrollmentDotResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val dataAdapter: JsonAdapter<ApiEnrollmentDotResponseData> = moshi.adapter(ApiEnrollmentDotResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ApiEnrollmentDotResponse {
        var success: Boolean? = null
        var data: ApiEnrollmentDotResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // success must be a JSON boolean, and a null stops parsing, but false is accepted
                // and returned just like true.
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                // If data appears twice, the later object replaces the earlier one.
                1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiEnrollmentDotResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiEnrollmentDotResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        // Fields are always written as success then data, whatever key order the input had.
        booleanAdapter.toJson(writer, value.success)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiEnrollmentDotResponse)"
    }
}
