/*
 * Converts between JSON objects and ApiSite values for Moshi, reading sixteen known keys and
 * writing all of them back under the same names. fromJson matches each key through the options
 * table, decodes it with a per-type adapter and clears that key's bit in a mask. When every bit is
 * cleared it calls the ApiSite constructor directly. Otherwise it looks up the default-argument
 * constructor once by reflection and lets the mask choose which fields take ApiSite's defaults.
 * The only state kept between calls is that cached constructor.
 */
package com.pribedex.mobile.app.core.data.sites.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ApiSiteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSite>() {
    /**
     * The index order here is the contract for fromJson: name i is handled by branch i and tracked
     * by mask bit 1 shl i. A new key must be appended at the end with its own branch and bit, and
     * the full-mask constant and the constructor signature widened to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "latitude", "longitude", "radius", "siteExitType",
        "complianceType", "journeyEvents", "isRfid", "directionOfTravel",
        "rampEntranceLatitude", "rampEntranceLongitude", "wimSite",
        "lastModifiedDate", "phase", "hasSatelliteWim"
    )
    /**
     * One adapter per value type is shared by every field of that type; intAdapter also decodes
     * siteExitType, complianceType and directionOfTravel.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")
    private val journeyEventsAdapter: JsonAdapter<List<ApiSiteJourneyEvent>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiSiteJourneyEvent::class.java
            ),
            emptySet(),
            "journeyEvents"
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRfid")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "wimSite")
    @Volatile
    private var cachedConstructor: Constructor<ApiSite>? = null

    override fun fromJson(reader: JsonReader): ApiSite {
        // Primitive-typed fields start at 0, 0.0 or false rather than null because an absent key
        // still passes its local to newInstance, which cannot unbox null into a primitive
        // parameter; the mask bit makes the constructor use the default instead.
        var id: Int? = 0
        var name: String? = null
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        var radius: Double? = 0.0
        var siteExitType: Int? = 0
        var complianceType: Int? = 0
        var journeyEvents: List<ApiSiteJourneyEvent>? = null
        var isRfid: Boolean? = false
        var directionOfTravel: Int? = 0
        var rampEntranceLatitude: Double? = 0.0
        var rampEntranceLongitude: Double? = 0.0
        var wimSite: Boolean? = null
        var lastModifiedDate: String? = null
        var phase: String? = null
        var hasSatelliteWim: Boolean? = false

        // All 32 bits set means no key seen yet; each recognised key clears its own bit, and a
        // repeated key just overwrites the earlier value with its bit already clear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index, or -1 for an unknown name, whose name and
            // whole value are then skipped.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A key present with JSON null is rejected for every non-null field, while an
                // absent key is left to the defaulting path below.
                0 -> { id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader); mask0 = mask0 and 0x00000001.inv() }
                // name, wimSite, lastModifiedDate and phase accept null and store it as is.
                1 -> { name = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000002.inv() }
                2 -> { latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader); mask0 = mask0 and 0x00000004.inv() }
                3 -> { longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader); mask0 = mask0 and 0x00000008.inv() }
                4 -> { radius = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius", "radius", reader); mask0 = mask0 and 0x00000010.inv() }
                5 -> { siteExitType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteExitType", "siteExitType", reader); mask0 = mask0 and 0x00000020.inv() }
                6 -> { complianceType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complianceType", "complianceType", reader); mask0 = mask0 and 0x00000040.inv() }
                7 -> { journeyEvents = journeyEventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("journeyEvents", "journeyEvents", reader); mask0 = mask0 and 0x00000080.inv() }
                8 -> { isRfid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRfid", "isRfid", reader); mask0 = mask0 and 0x00000100.inv() }
                9 -> { directionOfTravel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("directionOfTravel", "directionOfTravel", reader); mask0 = mask0 and 0x00000200.inv() }
                10 -> { rampEntranceLatitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rampEntranceLatitude", "rampEntranceLatitude", reader); mask0 = mask0 and 0x00000400.inv() }
                11 -> { rampEntranceLongitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rampEntranceLongitude", "rampEntranceLongitude", reader); mask0 = mask0 and 0x00000800.inv() }
                12 -> { wimSite = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 0x00001000.inv() }
                13 -> { lastModifiedDate = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00002000.inv() }
                14 -> { phase = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00004000.inv() }
                15 -> { hasSatelliteWim = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSatelliteWIM", "hasSatelliteWim", reader); mask0 = mask0 and 0x00008000.inv() }
            }
        }
        reader.endObject()

        // -65536 is 0xFFFF0000, the value left when all sixteen low bits are cleared, so every key
        // was present; omitting only name leaves bit 0x2 set, mask0 is then -65534, and
        // construction goes through the reflective path instead.
        if (mask0 == -65536) {
            @Suppress("UNCHECKED_CAST")
            return ApiSite(
                id = id!!, name = name, latitude = latitude!!, longitude = longitude!!,
                radius = radius!!, siteExitType = siteExitType!!, complianceType = complianceType!!,
                journeyEvents = journeyEvents!!, isRfid = isRfid!!, directionOfTravel = directionOfTravel!!,
                rampEntranceLatitude = rampEntranceLatitude!!, rampEntranceLongitude = rampEntranceLongitude!!,
                wimSite = wimSite, lastModifiedDate = lastModifiedDate, phase = phase,
                hasSatelliteWIM = hasSatelliteWim!!
            )
        }

        // The parameter list mirrors ApiSite's sixteen properties, followed by the Int bitmask and
        // the marker type, with wimSite boxed because it is nullable; it must stay in step with
        // ApiSite's constructor or the lookup throws NoSuchMethodException.
        val localConstructor = cachedConstructor ?: ApiSite::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Boolean::class.javaObjectType, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { cachedConstructor = it }

        // mask0 is passed as the bitmask and null as the marker argument; each set bit makes that
        // parameter take ApiSite's default instead of the placeholder.
        return localConstructor.newInstance(
            id, name, latitude, longitude, radius, siteExitType, complianceType,
            journeyEvents, isRfid, directionOfTravel, rampEntranceLatitude, rampEntranceLongitude,
            wimSite, lastModifiedDate, phase, hasSatelliteWim, mask0, null
        )
    }

    /**
     * Writes all sixteen keys in a fixed order, including the nullable ones; a null ApiSite is
     * refused rather than written, so callers that need null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiSite?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("latitude"); doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude"); doubleAdapter.toJson(writer, value.longitude)
        writer.name("radius"); doubleAdapter.toJson(writer, value.radius)
        writer.name("siteExitType"); intAdapter.toJson(writer, value.siteExitType)
        writer.name("complianceType"); intAdapter.toJson(writer, value.complianceType)
        writer.name("journeyEvents"); journeyEventsAdapter.toJson(writer, value.journeyEvents)
        writer.name("isRfid"); booleanAdapter.toJson(writer, value.isRfid)
        writer.name("directionOfTravel"); intAdapter.toJson(writer, value.directionOfTravel)
        writer.name("rampEntranceLatitude"); doubleAdapter.toJson(writer, value.rampEntranceLatitude)
        writer.name("rampEntranceLongitude"); doubleAdapter.toJson(writer, value.rampEntranceLongitude)
        writer.name("wimSite"); nullableBooleanAdapter.toJson(writer, value.wimSite)
        writer.name("lastModifiedDate"); stringAdapter.toJson(writer, value.lastModifiedDate)
        writer.name("phase"); stringAdapter.toJson(writer, value.phase)
        writer.name("hasSatelliteWim"); booleanAdapter.toJson(writer, value.hasSatelliteWIM)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiSite)"
}
