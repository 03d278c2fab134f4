/*
 * Reads and writes the ApiEnrollmentDotResponseData wrapper, which holds one nested object under
 * the companyDetails key. Decoding of that nested object is handed to the adapter Moshi supplies
 * for ApiEnrollmentDotCompanyDetails. This class itself handles only the surrounding braces,
 * unknown keys and the required-field checks.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiEnrollmentDotResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiEnrollmentDotResponseData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("companyDetails")

    private val companyDetailsAdapter: JsonAdapter<ApiEnrollmentDotCompanyDetails> = moshi.adapter(ApiEnrollmentDotCompanyDetails::class.java, emptySet(), "companyDetails")

    override fun fromJson(reader: JsonReader): ApiEnrollmentDotResponseData {
        var companyDetails: ApiEnrollmentDotCompanyDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter consumes the whole companyDetails value, and if it returns
                // null, as for a JSON null, parsing stops here.
                0 -> companyDetails = companyDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyDetails", "companyDetails", reader)
                -1 -> {
                    // Any other key beside companyDetails is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiEnrollmentDotResponseData(
            companyDetails = companyDetails ?: throw Util.missingProperty("companyDetails", "companyDetails", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiEnrollmentDotResponseData?) {
        if (value == null) {
            // A null value cannot be written as JSON null here, so callers that need that must
            // wrap the adapter with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("companyDetails")
        companyDetailsAdapter.toJson(writer, value.companyDetails)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiEnrollmentDotResponseData)"
    }
}
