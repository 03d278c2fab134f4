/*
 * Moshi adapter that reads and writes RemoteGpsTraceEvent. fromJson walks the object once, keeps
 * each known key's value in a local and clears that key's bit in mask0. If all three keys came, it
 * calls the primary constructor; otherwise it calls the Kotlin default-arguments constructor,
 * which fills the fields still flagged in the mask from the data class defaults. toJson always
 * writes all three keys.
 */
package com.pribedex.mobile.app.core.data.tolls.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RemoteGpsTraceEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteGpsTraceEvent>() {
    /**
     * selectName returns the index of a matching name, 0 to 2, or -1; this order must match the
     * when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postedTime", "deviceNumber", "gpsLocations")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "postedTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceNumber")

    private val listOfRemoteGpsTraceLocationAdapter: JsonAdapter<List<RemoteGpsTraceLocation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteGpsTraceLocation::class.java), emptySet(), "gpsLocations")

    /**
     * Caches the reflective default-arguments constructor; if two threads race, each only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteGpsTraceEvent>? = null

    override fun fromJson(reader: JsonReader): RemoteGpsTraceEvent {
        var mask0 = -1

        reader.beginObject()
        // Starts at 0L rather than null because reflection cannot pass null to the primitive long
        // parameter; while its bit stays set, the constructor ignores this value.
        var postedTime: Long? = 0L
        var deviceNumber: String? = null
        var gpsLocations: List<RemoteGpsTraceLocation>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws a JsonDataException instead of falling back to
                    // the default.
                    postedTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postedTime",
                        "postedTime", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    deviceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceNumber",
                        "deviceNumber", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    gpsLocations = listOfRemoteGpsTraceLocationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gpsLocations", "gpsLocations", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: no defaults are needed
        return if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            RemoteGpsTraceEvent(
                postedTime = postedTime as Long,
                deviceNumber = deviceNumber as String,
                gpsLocations = gpsLocations as List<RemoteGpsTraceLocation>,
            )
        } else {
            // Example: JSON with only postedTime and gpsLocations leaves mask0 at 0xfffffffa. Bit
            // 1 is still set, so deviceNumber gets its default empty string.
            val localConstructor: Constructor<RemoteGpsTraceEvent> = constructorRef ?: RemoteGpsTraceEvent::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }

            localConstructor.newInstance(
                postedTime,
                deviceNumber,
                gpsLocations,
                mask0,
                null
                )
        }
    }


    /**
     * Writes every property, defaults included, in the order postedTime, deviceNumber,
     * gpsLocations. A null event throws, because nullable handling is left to nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RemoteGpsTraceEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("postedTime")
        longAdapter.toJson(writer, value.postedTime)

        writer.name("deviceNumber")
        stringAdapter.toJson(writer, value.deviceNumber)

        writer.name("gpsLocations")
        listOfRemoteGpsTraceLocationAdapter.toJson(writer, value.gpsLocations)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RemoteGpsTraceEvent").append(')')
    }
}
