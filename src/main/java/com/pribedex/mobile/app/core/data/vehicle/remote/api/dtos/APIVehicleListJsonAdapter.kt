/*
 * Converts APIVehicleList to and from JSON with Moshi, reading the keys "totalCount" and "data"
 * through an Int adapter and a List<APIVehicle> adapter. fromJson records in a bit mask which keys
 * it has read. When both keys are present it calls the constructor directly. Otherwise it looks up
 * the synthetic defaults constructor by reflection, caches it, and passes the mask so that missing
 * keys take their Kotlin defaults. toJson always writes both keys and rejects a null value.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class APIVehicleListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<APIVehicleList>() {
    /**
     * Order matters here: selectName returns 0 for "totalCount" and 1 for "data", and these
     * indexes match the when branches in fromJson.
     */
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("totalCount", "data")

    @JvmField
    public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalCount")

    @JvmField
    public val listAdapter: JsonAdapter<List<APIVehicle>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, APIVehicle::class.java),
            emptySet(),
            "data",
        )

    @Volatile
    @JvmField
    public var cachedConstructor: Constructor<APIVehicleList>? = null

    override fun fromJson(reader: JsonReader): APIVehicleList {
        var result: APIVehicleList? = null
        // Starts with all bits set. Bit 0 is cleared when "totalCount" is read, and bit 1 when
        // "data" is read. A bit that is still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()

        var totalCount0: Int? = 0
        var data0: List<APIVehicle>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    totalCount0 =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "totalCount",
                                "totalCount",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data0 =
                        listAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Clearing both bits of -1 gives 0xfffffffc. Only then are both locals known to hold
        // parsed, non-null values.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            result =
                APIVehicleList(
                    totalCount = totalCount0!!,
                    data = data0 as List<APIVehicle>,
                )
        } else {
            val localConstructor: Constructor<APIVehicleList> =
                this.cachedConstructor ?: APIVehicleList::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    cachedConstructor = it
                }
            // For example, with only "data" present the mask is 0xfffffffe with bit 1 cleared, so
            // bit 0 stays set. The constructor then ignores the placeholder 0 and applies the
            // totalCount default. The trailing null fills the marker parameter.
            result = localConstructor.newInstance(
                totalCount0,
                data0,
                mask0,
                null,
            )
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: APIVehicleList?,
    ) {
        // A null value is rejected here. Writing nullable values needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("totalCount")
        this.intAdapter.toJson(writer, value.totalCount)

        writer.name("data")
        this.listAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(APIVehicleList)"
}
