/*
 * Converts IrpInfo to and from JSON with three adapters taken from the supplied Moshi in the
 * constructor. fromJson loops over the object's keys, sends each matched key to its adapter and
 * skips unknown keys. After the object closes, it rejects the result if number, state or
 * expiration never appeared. toJson writes the four fields in the same fixed order as the options
 * table.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IrpInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IrpInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "number",
            "state",
            "expiration",
            "imageFileName"
        )
    /**
     * One String adapter is shared by number and state, since both are required non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "number")
    /**
     * Requires the given Moshi to supply an adapter for Iso8601Date; how the date text is parsed
     * lives in that adapter, not here.
     */
    private val expirationAdapter: JsonAdapter<Iso8601Date> =
        moshi.adapter<Iso8601Date>(
            Iso8601Date::class.java,
            emptySet(),
            "expiration"
        )
    private val imageFileNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "imageFileName")

    override fun fromJson(reader: JsonReader): IrpInfo {
        var number: String? = null
        var state: String? = null
        var expiration: Iso8601Date? = null
        var imageFileName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                1 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                // A JSON null for expiration fails at once with the reader's current path, while a
                // missing expiration fails only after endObject.
                2 -> expiration = expirationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration", "expiration", reader)
                // imageFileName may be null or absent and stays null in either case.
                3 -> imageFileName = imageFileNameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed because selectName leaves an unmatched name
                    // unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return IrpInfo(
            number = number ?: throw Util.missingProperty("number", "number", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader),
            imageFileName = imageFileName
        )
    }

    override fun toJson(writer: JsonWriter, value: IrpInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("expiration")
        expirationAdapter.toJson(writer, value.expiration)
        writer.name("imageFileName")
        imageFileNameAdapter.toJson(writer, value.imageFileName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IrpInfo)"
}
