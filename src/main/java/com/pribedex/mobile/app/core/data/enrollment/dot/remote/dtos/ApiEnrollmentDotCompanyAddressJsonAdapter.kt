/*
 * Reads and writes ApiEnrollmentDotCompanyAddress as a JSON object with Moshi. fromJson walks the
 * object's names once, matches each against options and stores the value in a local variable. Only
 * after endObject does it check that every field was present. toJson writes the four fields in a
 * fixed order.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiEnrollmentDotCompanyAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiEnrollmentDotCompanyAddress>() {
    /**
     * The order of these names sets the indexes 0 to 3 that the when branches in fromJson match
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "city", "state",
            "zipCode")

    /**
     * One String adapter is reused for all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "street")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter").append('(').append("ApiEnrollmentDotCompanyAddress").append(')') }

    public override fun fromJson(reader: JsonReader): ApiEnrollmentDotCompanyAddress {
        var street: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name, or -1 for any name not in options.
            when (reader.selectName(options)) {
                // A JSON null throws at once; a field that is simply absent is caught later, after
                // the loop.
                0 -> street = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("street", "street", reader)
                1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                2 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                3 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode", "zipCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their values are skipped, so extra fields from the server
                    // do not cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field missing from the object throws missingProperty here; if a name repeats, the last
        // value wins.
        return ApiEnrollmentDotCompanyAddress(
            street = street ?: throw Util.missingProperty("street", "street", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiEnrollmentDotCompanyAddress?) {
        if (value_ == null) {
            // Null cannot be written unless the adapter is wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.endObject()
    }
}
