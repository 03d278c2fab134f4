/*
 * Converts the outer ApiEnrollmentOfferingsResponse by reading only its "data" object and handing
 * that object to the ApiEnrollmentOfferingsList adapter obtained from Moshi. So a response is
 * parsed from the outside in: this adapter, then the "services" list, then each offering. A
 * failure at any level aborts the whole response.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiEnrollmentOfferingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiEnrollmentOfferingsResponse>() {
    /**
     * Only "data" is matched; sibling keys in the response are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<ApiEnrollmentOfferingsList> = moshi.adapter(
        ApiEnrollmentOfferingsList::class.java, setOf(), "data"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiEnrollmentOfferingsResponse)"

    override fun fromJson(
        reader: JsonReader
    ): ApiEnrollmentOfferingsResponse? {
        var data: ApiEnrollmentOfferingsList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for "data" is rejected immediately; the error labels the property
                // "data_".
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data", reader
                )
            }
        }
        reader.endObject()
        // An absent "data" key is only detected here, after the rest of the object has been
        // consumed.
        return ApiEnrollmentOfferingsResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiEnrollmentOfferingsResponse?
    ) {
        // A null response value throws instead of being written.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
