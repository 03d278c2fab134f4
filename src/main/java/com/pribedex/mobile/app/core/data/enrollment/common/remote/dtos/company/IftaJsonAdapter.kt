/*
 * Converts Ifta to and from JSON with two String adapters: one for the three required fields,
 * whose null results are rejected, and a nullable one for imageFileName. fromJson scans the keys
 * once, matches them by index against options and skips unknown ones. It builds the Ifta after
 * endObject, so a missing required key is reported only then. toJson writes all four keys in a
 * fixed order and passes imageFileName to the nullable adapter even when it is null.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IftaJsonAdapter(moshi: Moshi): JsonAdapter<Ifta>() {
    /**
     * Indexes 0 to 3 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expiration", "number", "state", "imageFileName")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(java.lang.String::class.java, emptySet(), "expiration")
    /**
     * Looked up for the same String type as stringAdapter, but typed String? so that a null result
     * can be stored as it is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(java.lang.String::class.java, emptySet(), "imageFileName")
    
    override fun fromJson(reader: JsonReader): Ifta {
        var expiration: String? = null
        var number: String? = null
        var state: String? = null
        var imageFileName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field given as JSON null, such as "number": null, fails at once
                // instead of waiting for the missing-key checks.
                0 -> expiration = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("expiration", "expiration", reader)
                1 -> number = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("number", "number", reader)
                2 -> state = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("state", "state", reader)
                // No null check here: a JSON null is kept, and an absent key leaves imageFileName
                // null as well.
                3 -> imageFileName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required fields are checked. For example,
        // {"expiration":"x","number":"1","state":"Y"} succeeds with a null imageFileName.
        return Ifta(
                expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                imageFileName = imageFileName
        )
    }
    
    override fun toJson(writer: JsonWriter, value: Ifta?) {
        // Null is rejected, so writing an optional Ifta requires wrapping this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiration")
        stringAdapter.toJson(writer, value.expiration)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("imageFileName")
        // imageFileName is written even when it is null; whether its key then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.imageFileName)
        writer.endObject()
    }
    
    /**
     * Returns the fixed label GeneratedJsonAdapter(Ifta); 31 is only the builder's initial
     * capacity.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("Ifta").append(')') }
}
