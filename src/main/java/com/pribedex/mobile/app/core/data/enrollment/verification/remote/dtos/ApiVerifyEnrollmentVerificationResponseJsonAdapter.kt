/*
 * Parses and writes the outer response envelope, whose only recognised key, data, holds the
 * verification data object. The nested object goes to the data adapter from Moshi, which in turn
 * reads the status. A response therefore decodes through this class, then the data adapter, then
 * the status enum adapter.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiVerifyEnrollmentVerificationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiVerifyEnrollmentVerificationResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("data")
    val dataAdapter: JsonAdapter<ApiVerifyEnrollmentVerificationData> =
        moshi.adapter(
                ApiVerifyEnrollmentVerificationData::class.java,
                emptySet(),
                "data"
            )
    
    override fun fromJson(reader: JsonReader): ApiVerifyEnrollmentVerificationResponse {
        var data: ApiVerifyEnrollmentVerificationData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val options = reader.selectName(options)
            // Keys other than data are skipped together with their values.
            if (options == -1) { 
                reader.skipName()
                reader.skipValue()
            } else if (options == 0) {
                // A null data value throws, and a repeated data key keeps the last one.
                data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            } else continue
        }
        reader.endObject()
        // A body lacking data throws, so a built response never holds null data.
        return ApiVerifyEnrollmentVerificationResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader) ) 
    }
    
    override fun toJson(writer: JsonWriter, value: ApiVerifyEnrollmentVerificationResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(ApiVerifyEnrollmentVerificationResponse)") }
}
