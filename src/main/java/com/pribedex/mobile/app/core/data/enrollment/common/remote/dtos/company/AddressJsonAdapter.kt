/*
 * Converts Address to and from a JSON object through a streaming reader and writer. fromJson makes
 * one pass over the object's keys and matches each key by index against the options table. It
 * collects values into local nullables and builds the Address only after endObject, so a missing
 * key is found only once the whole object has been read. toJson writes the four keys in a fixed
 * order through one shared String adapter. A JSON null or a missing key for any field raises a
 * JsonDataException through Moshi's Util helpers.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressJsonAdapter(moshi: Moshi): JsonAdapter<Address>() {
    /**
     * Each name's position in this list is its branch number in fromJson's when, so reordering the
     * list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "city", "state", "zipCode")
    /**
     * A single String adapter is looked up once here and reused for all four fields, both when
     * reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(java.lang.String::class.java, emptySet(), "street")
    
    override fun fromJson(reader: JsonReader): Address {
        var street: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key or -1 for any other key. For -1, the
            // name and its whole value, nested objects included, are skipped so that the loop
            // resumes at the next key.
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here at once. A duplicate key
                // simply overwrites the earlier value, so the last one wins.
                0 -> street = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("street", "street", reader)
                1 -> city = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("city", "city", reader)
                2 -> state = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("state", "state", reader)
                3 -> zipCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("zipCode", "zipCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here never appeared in the object. For example, {"street":"1
        // Main","city":"X","state":"Y"} fails on zipCode with a missing-property error.
        return Address(
                street = street ?: throw Util.missingProperty("street", "street", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: Address?) {
        // Null is rejected, so a caller writing an optional Address must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value.zipCode)
        writer.endObject()
    }
    
    /**
     * Returns the fixed label GeneratedJsonAdapter(Address). The 33 is only the builder's starting
     * capacity, not a limit.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("Address").append(')') }
}
