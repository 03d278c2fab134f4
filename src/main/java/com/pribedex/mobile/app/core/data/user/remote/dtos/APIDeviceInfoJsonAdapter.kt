/*
 * Moshi adapter that turns a JSON object into APIDeviceInfo and back; all five fields are strings
 * handled by one shared String adapter. Reading fills an array indexed by each key's position in
 * options and then builds the object. Writing emits the keys in that same order.
 */
package com.pribedex.mobile.app.core.data.user.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIDeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<APIDeviceInfo>() {
    /**
     * The JSON keys in constructor order; an index here is the parameter index.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("platformVersion", "appVersion", "manufacturer", "model", "platform")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "platformVersion")

    override fun fromJson(reader: JsonReader): APIDeviceInfo {
        // Each slot stays null until its key is seen, and a repeated key overwrites the earlier
        // value.
        val values = arrayOfNulls<String>(5)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Unknown keys are skipped with their values.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                // A key that is present with JSON null fails at once with unexpectedNull; it is
                // not treated as absent.
                values[index] = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(options.strings()[index], options.strings()[index], reader)
            }
        }
        reader.endObject()
        // Checked only after the whole object is read. For example, {"appVersion":"1"} takes the
        // else branch and fails first on platformVersion, index 0.
        fun required(index: Int) = values[index]
            ?: throw Util.missingProperty(options.strings()[index], options.strings()[index], reader)
        // An absent platform keeps the class's default.
        return values[4]?.let { APIDeviceInfo(required(0), required(1), required(2), required(3), it) }
            ?: APIDeviceInfo(required(0), required(1), required(2), required(3))
    }

    override fun toJson(writer: JsonWriter, value: APIDeviceInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        listOf(value.platformVersion, value.appVersion, value.manufacturer, value.model, value.platform)
            .forEachIndexed { index, text -> stringAdapter.toJson(writer.name(options.strings()[index]), text) }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(APIDeviceInfo)"
}
