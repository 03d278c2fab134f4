/*
 * Moshi adapter between JSON and APIEulaAcknowledgment, where JSON keys differ from property
 * names: emailAddress maps to email, deviceId to appInstallId, timestamp to timeStamp and source
 * to platform. Values are read into an untyped array by key position and cast when the object is
 * built.
 */
package com.pribedex.mobile.app.core.data.user.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class APIEulaAcknowledgmentJsonAdapter(moshi: Moshi) : JsonAdapter<APIEulaAcknowledgment>() {
    /**
     * The JSON keys in constructor order; an index here is the parameter index.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("emailAddress", "isAcknowledged", "appVersion", "deviceId", "timestamp", "source")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "email")
    /**
     * The primitive boolean type is requested because the field cannot be null. The third argument
     * only names the property in error messages.
     */
    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "isAcknowledged")
    val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet<Annotation>(), "appInstallId")

    override fun fromJson(reader: JsonReader): APIEulaAcknowledgment {
        val values = arrayOfNulls<Any>(6)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Unknown keys are skipped with their values.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            // The index picks the adapter: 1 reads a boolean, 3 reads a UUID, and every other
            // index reads a string. Reordering the keys in options means moving these numbers too.
            values[index] = when (index) {
                1 -> booleanAdapter.fromJson(reader)
                3 -> uUIDAdapter.fromJson(reader)
                else -> stringAdapter.fromJson(reader)
            } ?: throw Util.unexpectedNull(options.strings()[index], options.strings()[index], reader)
        }
        reader.endObject()
        fun required(index: Int) = values[index]
            ?: throw Util.missingProperty(options.strings()[index], options.strings()[index], reader)
        // Each cast targets the type its matching adapter produced, so the casts hold only while
        // the when above and these indexes agree.
        val read = APIEulaAcknowledgment(
            email = required(0) as String,
            isAcknowledged = required(1) as Boolean,
            appVersion = required(2) as String,
            appInstallId = required(3) as UUID,
        )
        // Absent timestamp and source keep the class's defaults.
        return read.copy(
            timeStamp = values[4] as String? ?: read.timeStamp,
            platform = values[5] as String? ?: read.platform,
        )
    }

    /**
     * All six keys are written every time, including timestamp and source, so reading the output
     * back always finds them set.
     */
    override fun toJson(writer: JsonWriter, value: APIEulaAcknowledgment?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        stringAdapter.toJson(writer.name("emailAddress"), value.email)
        booleanAdapter.toJson(writer.name("isAcknowledged"), value.isAcknowledged)
        stringAdapter.toJson(writer.name("appVersion"), value.appVersion)
        uUIDAdapter.toJson(writer.name("deviceId"), value.appInstallId)
        stringAdapter.toJson(writer.name("timestamp"), value.timeStamp)
        stringAdapter.toJson(writer.name("source"), value.platform)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(APIEulaAcknowledgment)"
}
