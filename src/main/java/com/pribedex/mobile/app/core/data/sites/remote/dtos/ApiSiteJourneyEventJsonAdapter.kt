/*
 * Converts ApiSiteJourneyEvent to and from JSON with Moshi, matching each name against a fixed
 * option list by index. Reading fills local values and clears one mask bit per name found. If all
 * five were present it calls the primary constructor, otherwise a defaults constructor found by
 * reflection and cached after first use. Writing always emits all five properties in a fixed
 * order.
 */
package com.pribedex.mobile.app.core.data.sites.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiSiteJourneyEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSiteJourneyEvent>() {
    /**
     * Cached defaults constructor, looked up only on the first read that lacks a property;
     * volatile so a lookup made on one thread is visible to reads on others.
     */
    @Volatile
    private var constructorRef: Constructor<ApiSiteJourneyEvent>? = null

    /**
     * selectName returns a matched name's position in this list, so this order must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("journeyType", "radius", "latitude", "longitude", "directionOfTravel")

    /**
     * Shared by journeyType and directionOfTravel, just as doubleAdapter serves radius, latitude
     * and longitude.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "journeyType")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "radius")

    /**
     * 41 is the exact length: 21 characters of prefix, 19 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ApiSiteJourneyEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiSiteJourneyEvent {
        var journeyType: Int? = 0

        var radius: Double? = 0.0

        var latitude: Double? = 0.0

        var longitude: Double? = 0.0

        var directionOfTravel: Int? = -1

        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to 0; only a name that is
                    // absent gets its default.
                    journeyType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("journeyType", "journeyType", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    radius = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius", "radius", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    directionOfTravel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("directionOfTravel", "directionOfTravel", reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, which happens only when all five names were
        // read.
        if (mask == -32) {
            // Every property was present, so the constructor can be called directly
            return ApiSiteJourneyEvent(
                journeyType = journeyType as Int,
                radius = radius as Double,
                latitude = latitude as Double,
                longitude = longitude as Double,
                directionOfTravel = directionOfTravel as Int,
            )
        }
        // Missing properties take their defaults through the synthetic defaults constructor
        val constructor: Constructor<ApiSiteJourneyEvent> = this.constructorRef
            ?: ApiSiteJourneyEvent::class.java.getDeclaredConstructor(
                Int::class.java,
                Double::class.java,
                Double::class.java,
                Double::class.java,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Set bits in mask tell the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker slot. Example: with only journeyType and radius present,
        // mask is -4, so latitude, longitude and directionOfTravel become 0.0, 0.0 and -1.
        return constructor.newInstance(journeyType, radius, latitude, longitude, directionOfTravel, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ApiSiteJourneyEvent?) {
        // Writing a null value throws; wrapping the adapter with nullSafe() makes it write JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // All five names are always written, even when a value equals its default.
        writer.name("journeyType")
        intAdapter.toJson(writer, value.journeyType)
        writer.name("radius")
        doubleAdapter.toJson(writer, value.radius)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("directionOfTravel")
        intAdapter.toJson(writer, value.directionOfTravel)
        writer.endObject()
    }
}
