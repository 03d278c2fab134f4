/*
 * Converts RemoteVirtualSiteEntryJourneyEvent to and from JSON for Moshi, and every one of its
 * five keys is required. fromJson stores each recognised key in a nullable local and builds the
 * event only after the object closes, so a missing key shows up as a local that is still null.
 * toJson writes the five keys back in the same order.
 */
package com.pribedex.mobile.app.core.data.sites.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RemoteVirtualSiteEntryJourneyEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteVirtualSiteEntryJourneyEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "siteId", "latitude", "longitude", "radius", "directionOfTravel"
    )
    /**
     * Also decodes and writes directionOfTravel, since both fields are Int.
     */
    private val siteIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "siteId")
    /**
     * Shared by latitude, longitude and radius.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): RemoteVirtualSiteEntryJourneyEvent {
        // Locals start null so a key that never appears can be told apart from one that was read;
        // a repeated key overwrites the earlier value.
        var siteId: Int? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var radius: Double? = null
        var directionOfTravel: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null is rejected here with unexpectedNull, which is separate
                // from a missing key, reported after the loop.
                0 -> siteId = siteIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId", "siteId", reader)
                1 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                2 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                3 -> radius = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius", "radius", reader)
                4 -> directionOfTravel = siteIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("directionOfTravel", "directionOfTravel", reader)
            }
        }
        reader.endObject()
        // Any key still unset throws missingProperty, checked in parameter order, so with both
        // siteId and radius absent the error names siteId.
        return RemoteVirtualSiteEntryJourneyEvent(
            siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
            latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            radius ?: throw Util.missingProperty("radius", "radius", reader),
            directionOfTravel ?: throw Util.missingProperty("directionOfTravel", "directionOfTravel", reader)
        )
    }

    /**
     * A null value is refused; wrap the adapter in nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RemoteVirtualSiteEntryJourneyEvent?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("siteId"); siteIdAdapter.toJson(writer, value.siteId)
        writer.name("latitude"); doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude"); doubleAdapter.toJson(writer, value.longitude)
        writer.name("radius"); doubleAdapter.toJson(writer, value.radius)
        writer.name("directionOfTravel"); siteIdAdapter.toJson(writer, value.directionOfTravel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteVirtualSiteEntryJourneyEvent)"
}
