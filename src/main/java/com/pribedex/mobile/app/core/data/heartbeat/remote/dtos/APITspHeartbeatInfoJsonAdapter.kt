/*
 * Reads and writes APITspHeartbeatInfo as a JSON object with three string properties. fromJson
 * records which keys appeared in a bit mask. It then calls the primary constructor when all three
 * keys were present, or a reflective defaults constructor otherwise, so the data class's
 * empty-string defaults fill the gaps. toJson always writes every field through the shared
 * stringAdapter.
 */
package com.pribedex.mobile.app.core.data.heartbeat.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class APITspHeartbeatInfoJsonAdapter(moshi: Moshi) : JsonAdapter<APITspHeartbeatInfo>() {
    /**
     * These name indices must match the when branches in fromJson: 0 is vin, 1 is tspProvider and
     * 2 is heartbeatTimestamp.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("vin", "tspProvider", "heartbeatTimestamp")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vin")

    /**
     * Looked up on the first partial object and then reused; Volatile lets other threads see the
     * cached constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<APITspHeartbeatInfo>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(APITspHeartbeatInfo)")
    }

    override fun fromJson(reader: JsonReader): APITspHeartbeatInfo {
        reader.beginObject()
        var vin: String? = null
        var tspProvider: String? = null
        var heartbeatTimestamp: String? = null
        // Bits of the properties that were read; a cleared bit means the value is present
        var mask = -1
        while (reader.hasNext()) {
            // An explicit JSON null for a known key throws instead of falling back to the default;
            // unknown keys are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> {
                    vin = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vin", "vin", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    tspProvider = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tspProvider", "tspProvider", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    heartbeatTimestamp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("heartbeatTimestamp", "heartbeatTimestamp", reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all three low bits leaves ...11111000, which is -8; a body with only vin gives
        // -1 and ~1 = -2, so it takes the constructor path below.
        if (mask == -8) {
            return APITspHeartbeatInfo(
                vin = vin as String,
                tspProvider = tspProvider as String,
                heartbeatTimestamp = heartbeatTimestamp as String,
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val constructor: Constructor<APITspHeartbeatInfo> = constructorRef
            ?: APITspHeartbeatInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The Kotlin defaults constructor substitutes defaults for the arguments whose mask bits
        // are still set, so the nulls passed for missing fields never reach the object.
        return constructor.newInstance(vin, tspProvider, heartbeatTimestamp, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: APITspHeartbeatInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vin")
        stringAdapter.toJson(writer, value_.vin)
        writer.name("tspProvider")
        stringAdapter.toJson(writer, value_.tspProvider)
        writer.name("heartbeatTimestamp")
        stringAdapter.toJson(writer, value_.heartbeatTimestamp)
        writer.endObject()
    }
}
