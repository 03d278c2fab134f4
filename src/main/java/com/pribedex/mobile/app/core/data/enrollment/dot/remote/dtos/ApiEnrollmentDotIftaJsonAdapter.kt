/*
 * Converts between JSON objects and ApiEnrollmentDotIfta with Moshi's streaming reader and writer.
 * fromJson walks the object key by key and decodes each value through one shared String adapter
 * into nullable locals. Only after the closing brace does it check that all three were filled and
 * build the object. toJson writes the fields back in a fixed order through the same adapter.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiEnrollmentDotIftaJsonAdapter(moshi: Moshi) : JsonAdapter<ApiEnrollmentDotIfta>() {

    /**
     * selectName returns the position in this list, so the 0, 1 and 2 branches in fromJson must
     * stay aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "state", "expiration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "number")

    override fun fromJson(reader: JsonReader): ApiEnrollmentDotIfta {
        var number: String? = null
        var state: String? = null
        var expiration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once with unexpectedNull, while a repeated key simply
                // overwrites the earlier value.
                0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                1 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                2 -> expiration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration", "expiration", reader)
                -1 -> {
                    // selectName gives -1 for any key not in options, and skipping both the name
                    // and its value lets extra fields pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence can only be detected here, after the whole object: {"number":"A","state":"B"}
        // reaches this point with expiration still null and throws missingProperty.
        return ApiEnrollmentDotIfta(
            number = number ?: throw Util.missingProperty("number", "number", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiEnrollmentDotIfta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("expiration")
        stringAdapter.toJson(writer, value.expiration)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiEnrollmentDotIfta)"
    }
}
