/*
 * Moshi adapter for ApiCreateEnrollmentVerificationData that maps the JSON key sentAt to date. It
 * hands the value itself to the Iso8601Date adapter obtained from the Moshi instance.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCreateEnrollmentVerificationDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiCreateEnrollmentVerificationData>() {

    /**
     * In the selectName results, index 0 means the sentAt key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sentAt")
    private val dateAdapter: JsonAdapter<Iso8601Date> =
        moshi.adapter(Iso8601Date::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): ApiCreateEnrollmentVerificationData? {
        reader.beginObject()
        var date: Iso8601Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A sentAt key that is present but null fails at once with unexpectedNull, without
                // waiting for the missing-property check.
                0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date", "sentAt", reader
                )

                -1 -> {
                    // Unknown keys, where selectName returns -1, are skipped along with their
                    // values, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no sentAt key at all, such as {}, throws missingProperty here.
        return ApiCreateEnrollmentVerificationData(
            date = date ?: throw Util.missingProperty("date", "sentAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiCreateEnrollmentVerificationData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sentAt")
        dateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiCreateEnrollmentVerificationData)"
}
