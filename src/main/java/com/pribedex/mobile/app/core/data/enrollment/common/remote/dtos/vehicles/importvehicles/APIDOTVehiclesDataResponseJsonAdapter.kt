/*
 * Converts the paged data object between JSON and APIDOTVehiclesDataResponse. fromJson reads the
 * item list through a List<APIDOTVehicleItemResponse> adapter obtained from Moshi, which hands
 * each element to the item adapter. It reads the five paging fields as nullable boxed values. Bit
 * 0 of a mask records whether items was present: if it was, the normal constructor runs; if not, a
 * constructor that applies the emptyList() default is looked up by reflection and cached. toJson
 * writes all six keys in the same order they are read.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.importvehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class APIDOTVehiclesDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIDOTVehiclesDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "pageNumber",
        "pageSize",
        "totalPages",
        "hasPreviousPage",
        "hasNextPage"
    )

    /**
     * Types.newParameterizedType builds the List<APIDOTVehicleItemResponse> type, so Moshi returns
     * a list adapter that parses each element as an item.
     */
    private val itemsAdapter: JsonAdapter<List<APIDOTVehicleItemResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, APIDOTVehicleItemResponse::class.java),
        emptySet(),
        "items"
    )

    /**
     * Uses the boxed Double type so JSON null is allowed; the same delegate serves pageNumber,
     * pageSize and totalPages.
     */
    private val pageNumberAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "pageNumber"
    )

    /**
     * Boxed Boolean delegate shared by hasPreviousPage and hasNextPage, so both accept JSON null.
     */
    private val hasPreviousPageAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "hasPreviousPage"
    )

    @Volatile private var constructorCache: Constructor<APIDOTVehiclesDataResponse>? = null

    override fun fromJson(reader: JsonReader): APIDOTVehiclesDataResponse {
        var items: List<APIDOTVehicleItemResponse>? = null
        var pageNumber: Double? = null
        var pageSize: Double? = null
        var totalPages: Double? = null
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null

        // A set bit asks the synthetic constructor to use that parameter's default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for items fails instead of falling back to the empty
                    // default; only an absent key gets the default.
                    items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    // Clears bit 0, since 0xFFFFFFFE is all ones except 0x1. This happens only
                    // after a non-null list was assigned, which is what makes the cast below hold.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                // Paging fields have no mask bits, so an absent key and a JSON null both leave
                // them null.
                1 -> pageNumber = pageNumberAdapter.fromJson(reader)
                2 -> pageSize = pageNumberAdapter.fromJson(reader)
                3 -> totalPages = pageNumberAdapter.fromJson(reader)
                4 -> hasPreviousPage = hasPreviousPageAdapter.fromJson(reader)
                5 -> hasNextPage = hasPreviousPageAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Equal only when bit 0 was cleared, that is, when items appeared; otherwise mask0 is
        // still -1 because no other bit is ever touched.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return APIDOTVehiclesDataResponse(
                items = items as List<APIDOTVehicleItemResponse>,
                pageNumber = pageNumber,
                pageSize = pageSize,
                totalPages = totalPages,
                hasPreviousPage = hasPreviousPage,
                hasNextPage = hasNextPage
            )
        }

        // Reached when items was absent. Parameter types mirror the six properties in order, with
        // boxed Double and Boolean for the nullable fields, then the Int mask and the marker.
        val constructor = constructorCache ?: APIDOTVehiclesDataResponse::class.java.getDeclaredConstructor(
            List::class.java,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorCache = it }

        // items is null here, but bit 0 set in mask0 makes the constructor use emptyList(); for
        // example, an object with only pageNumber 1 yields an empty items list and pageNumber 1.0.
        return constructor.newInstance(
            items,
            pageNumber,
            pageSize,
            totalPages,
            hasPreviousPage,
            hasNextPage,
            mask0,
            null
        )
    }

    /**
     * A null value throws; the nullable paging fields are handed to their delegates as they are.
     */
    override fun toJson(writer: JsonWriter, value: APIDOTVehiclesDataResponse?) {
        val nonNullValue = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, nonNullValue.items)
        writer.name("pageNumber")
        pageNumberAdapter.toJson(writer, nonNullValue.pageNumber)
        writer.name("pageSize")
        pageNumberAdapter.toJson(writer, nonNullValue.pageSize)
        writer.name("totalPages")
        pageNumberAdapter.toJson(writer, nonNullValue.totalPages)
        writer.name("hasPreviousPage")
        hasPreviousPageAdapter.toJson(writer, nonNullValue.hasPreviousPage)
        writer.name("hasNextPage")
        hasPreviousPageAdapter.toJson(writer, nonNullValue.hasNextPage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(APIDOTVehiclesDataResponse)"
    }
}
