/*
 * Moshi adapter for RemoteGpsTraceLocation, built the same way as the event adapter but over nine
 * keys. fromJson keeps each key's value in a local and clears one bit of mask0 per key read. With
 * all nine keys read, it calls the primary constructor. Otherwise it calls the cached
 * default-arguments constructor, where each bit still set makes the data class default replace the
 * passed value. toJson writes all nine keys in declaration order.
 */
package com.pribedex.mobile.app.core.data.tolls.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * mask0 starts with all 32 bits set, meaning every parameter uses its default until its key is
 * read.
 */
private const val ALL_BITS_SET = 0xFFFFFFFF.toInt()
/**
 * Initial values for the numeric locals. They must be non-null because the reflective constructor
 * cannot take null for primitive parameters, and they match the data class defaults.
 */
private const val DEFAULT_DOUBLE_VALUE = 0.0
private const val DEFAULT_INT_VALUE = 0
private const val DEFAULT_LONG_VALUE = 0L

internal class RemoteGpsTraceLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteGpsTraceLocation>() {
    /**
     * This index order fixes the when branches and the bit positions: id is bit 0x1 and deviceId
     * is bit 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "latitude", "longitude", "timestamp", "timezone", "speed", "direction",
        "locationAccuracy", "deviceId"
    )

    /**
     * Adapters are shared by type: doubleAdapter decodes all five Double fields, and longAdapter
     * decodes both timestamp and timezone.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * Volatile, so a constructor found on one thread is seen by others; concurrent first calls may
     * each do the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteGpsTraceLocation>? = null


    override fun fromJson(reader: JsonReader): RemoteGpsTraceLocation {
        var mask0 = ALL_BITS_SET

        reader.beginObject()
        var id: Int? = DEFAULT_INT_VALUE
        var latitude: Double? = DEFAULT_DOUBLE_VALUE
        var longitude: Double? = DEFAULT_DOUBLE_VALUE
        var timestamp: Long? = DEFAULT_LONG_VALUE
        var timezone: Long? = DEFAULT_LONG_VALUE
        var speed: Double? = DEFAULT_DOUBLE_VALUE
        var direction: Double? = DEFAULT_DOUBLE_VALUE
        var locationAccuracy: Double? = DEFAULT_DOUBLE_VALUE
        // Left null because a String parameter accepts null through reflection; if deviceId is
        // absent, its bit stays set and the default empty string is used.
        var deviceId: String? = null

        // Duplicate keys are not rejected: a later occurrence overwrites the earlier value and
        // clears the same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any known key throws a JsonDataException through
                    // Util.unexpectedNull, so a null never turns into a default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                        "latitude", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "longitude", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "timestamp", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    timezone = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
                        "timezone", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    speed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed",
                        "speed", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    direction = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
                        "direction", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    locationAccuracy = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationAccuracy",
                        "locationAccuracy", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "deviceId", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: no defaults are needed
        return if (mask0 == 0xfffffe00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            RemoteGpsTraceLocation(
                id = id as Int,
                latitude = latitude as Double,
                longitude = longitude as Double,
                timestamp = timestamp as Long,
                timezone = timezone as Long,
                speed = speed as Double,
                direction = direction as Double,
                locationAccuracy = locationAccuracy as Double,
                deviceId = deviceId as String,
            )
        } else {
            // Example: an object with only id and deviceId clears bits 0x1 and 0x100, so mask0 is
            // 0xfffffefe, and latitude through locationAccuracy take their zero defaults. The
            // trailing Int and marker parameters belong to Kotlin's synthetic default-arguments
            // constructor.
            val localConstructor: Constructor<RemoteGpsTraceLocation> = this.constructorRef
                ?: RemoteGpsTraceLocation::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // After the nine values in declaration order, mask0 is passed as the bitmask and null
            // as the marker.
            localConstructor.newInstance(
                id,
                latitude,
                longitude,
                timestamp,
                timezone,
                speed,
                direction,
                locationAccuracy,
                deviceId,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property whatever its value, so a decoded default comes back out as an explicit
     * key. A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RemoteGpsTraceLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)

        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)

        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)

        writer.name("timezone")
        longAdapter.toJson(writer, value.timezone)

        writer.name("speed")
        doubleAdapter.toJson(writer, value.speed)

        writer.name("direction")
        doubleAdapter.toJson(writer, value.direction)

        writer.name("locationAccuracy")
        doubleAdapter.toJson(writer, value.locationAccuracy)

        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RemoteGpsTraceLocation").append(')')
    }
}
