/*
 * Converts LicensePlateInfo to and from JSON, reusing one String adapter for number and state and
 * a separate nullable one for imageFileName. fromJson matches keys against the options table and
 * skips unknown ones. It checks for a missing number or state only after the object closes. toJson
 * writes the three fields in table order.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LicensePlateInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LicensePlateInfo>() {
    /**
     * Positions here are the selectName results 0, 1 and 2 handled in fromJson, so the two must
     * change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "number",
            "state",
            "imageFileName"
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "number")
    private val imageFileNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "imageFileName")

    override fun fromJson(reader: JsonReader): LicensePlateInfo {
        var number: String? = null
        var state: String? = null
        var imageFileName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"number":"A","number":"B","state":"X"} the second number overwrites the
                // first, giving number B.
                0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                1 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                2 -> imageFileName = imageFileNameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only imageFileName may be left null; a missing number or state throws here.
        return LicensePlateInfo(
            number = number ?: throw Util.missingProperty("number", "number", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            imageFileName = imageFileName
        )
    }

    override fun toJson(writer: JsonWriter, value: LicensePlateInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("imageFileName")
        // imageFileName goes through the nullable adapter, so a null value is handed to the
        // writer, whose settings decide whether the key is kept.
        imageFileNameAdapter.toJson(writer, value.imageFileName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LicensePlateInfo)"
}
