/*
 * Moshi adapter for the send-code reply envelope. It reads the data object through the
 * ApiCreateEnrollmentVerificationData adapter obtained from Moshi, so the nested sentAt rules
 * apply inside it.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCreateEnrollmentVerificationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiCreateEnrollmentVerificationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<ApiCreateEnrollmentVerificationData> =
        moshi.adapter(ApiCreateEnrollmentVerificationData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ApiCreateEnrollmentVerificationResponse? {
        reader.beginObject()
        var data: ApiCreateEnrollmentVerificationData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A data key holding JSON null throws unexpectedNull at once; data_ is the
                // property label used in that error message.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader
                )

                -1 -> {
                    // Any key other than data, where selectName returns -1, is skipped along with
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A reply without a data key, such as {}, fails here with missingProperty.
        return ApiCreateEnrollmentVerificationResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiCreateEnrollmentVerificationResponse?) {
        // Null is refused outright, so callers that need nullable output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiCreateEnrollmentVerificationResponse)"
}
