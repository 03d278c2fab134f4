/*
 * Converts APIVinValidationResponse to and from JSON by passing each field to a Moshi adapter
 * fetched once in the constructor. fromJson walks the object's keys against a fixed options table
 * and keeps each value in a nullable local. Only after the object closes does it check that
 * success, data and statusCode were all seen. toJson emits the four fields in a fixed order.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIVinValidationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIVinValidationResponse>() {
    /**
     * selectName returns positions in this table, so the order here must match the 0 to 3 branches
     * in fromJson; reordering one without the other puts values into the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "success",
            "data",
            "message",
            "statusCode"
        )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "success")
    private val vinDataDtoAdapter: JsonAdapter<VinDataDto> = moshi.adapter<VinDataDto>(VinDataDto::class.java, emptySet(), "data")
    private val messageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "message")
    private val statusCodeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "statusCode")

    override fun fromJson(reader: JsonReader): APIVinValidationResponse {
        var success: Boolean? = null
        var data: VinDataDto? = null
        var message: String? = null
        var statusCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key is read again and overwrites the earlier value, while a JSON null
                // for a required field fails here instead of at the end.
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                1 -> data = vinDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                // message is the one field allowed to be null or absent, so it has no check.
                2 -> message = messageAdapter.fromJson(reader)
                3 -> statusCode = statusCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both the name and then
                    // its value must be skipped to reach the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing required fields are only caught here, after endObject; for example, an object
        // with success and data but no statusCode fails on the statusCode check.
        return APIVinValidationResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            message = message,
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: APIVinValidationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("data")
        vinDataDtoAdapter.toJson(writer, value.data)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("statusCode")
        statusCodeAdapter.toJson(writer, value.statusCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(APIVinValidationResponse)"
}
