/*
 * Converts the verification data object between JSON and ApiVerifyEnrollmentVerificationData
 * through its single status key. The status value itself goes to the enum adapter taken from Moshi
 * at construction, so this class only walks the enclosing object.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiVerifyEnrollmentVerificationDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiVerifyEnrollmentVerificationData>() {
    val options: JsonReader.Options = JsonReader.Options.of("status")
    val statusAdapter: JsonAdapter<ApiVerifyEnrollmentVerificationStatus> =
        moshi.adapter(
                ApiVerifyEnrollmentVerificationStatus::class.java,
                emptySet(),
                "status"
            )
    
    override fun fromJson(reader: JsonReader): ApiVerifyEnrollmentVerificationData {
        var status: ApiVerifyEnrollmentVerificationStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val options = reader.selectName(options)
            // selectName gives -1 for any key not in options, and both the name and its whole
            // value, even a nested object, are skipped.
            if (options == -1) { 
                reader.skipName()
                reader.skipValue()
            } else if (options == 0) {
                // An explicit JSON null for status throws, and a repeated status key keeps the
                // last value read.
                status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
            } else continue
        }
        reader.endObject()
        // A body with no status key throws here, so a parsed object always has a status.
        return ApiVerifyEnrollmentVerificationData(
                status = status ?: throw Util.missingProperty("status", "status", reader) ) 
    }
    
    override fun toJson(writer: JsonWriter, value: ApiVerifyEnrollmentVerificationData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter(ApiVerifyEnrollmentVerificationData)") }
}
