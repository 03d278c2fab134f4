/*
 * Converts ApiEnrollmentOfferingsList to and from JSON. The only recognised key is "services", and
 * its array is decoded element by element by the list adapter that Moshi supplies for
 * ApiEnrollmentOffering. An empty array is accepted and gives an empty list.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiEnrollmentOfferingsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiEnrollmentOfferingsList>() {
    /**
     * Index 0 is "services"; every other key is reported as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("services")

    private val offeringsAdapter: JsonAdapter<List<ApiEnrollmentOffering>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, ApiEnrollmentOffering::class.java
        ), setOf(), "offerings"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiEnrollmentOfferingsList)"

    override fun fromJson(reader: JsonReader): ApiEnrollmentOfferingsList? {
        var offerings: List<ApiEnrollmentOffering>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrelated keys beside "services" are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                // "services": null throws here, while a missing "services" key fails after the
                // loop. Any single malformed offering makes the whole list fail.
                0 -> offerings = offeringsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "offerings",
                        "services", reader
                    )
            }
        }
        reader.endObject()
        // missingProperty names both the Kotlin property (offerings) and the JSON key (services)
        // in its message.
        return ApiEnrollmentOfferingsList(
            offerings = offerings ?: throw Util.missingProperty(
                "offerings",
                "services", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiEnrollmentOfferingsList?
    ) {
        // Passing null here throws rather than writing a JSON null.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("services")
        offeringsAdapter.toJson(writer, value_.offerings)
        writer.endObject()
    }
}
