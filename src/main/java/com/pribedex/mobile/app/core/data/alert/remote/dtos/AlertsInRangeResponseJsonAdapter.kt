/*
 * Reads and writes AlertsInRangeResponse JSON field by field. The key list gives each key an
 * index. fromJson walks the object, matches each name to that index and fills local variables that
 * start at the data class defaults, and toJson writes every field back in the same order. Value
 * parsing is handed to adapters taken from the Moshi instance once, at construction. A missing key
 * keeps its default, but an explicit JSON null is rejected for every field except metadataUi.
 */
package com.pribedex.mobile.app.core.data.alert.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlertsInRangeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AlertsInRangeResponse>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "coordinates",
        "alertTypeCategoryId",
        "directionOfTravel",
        "type",
        "metadataUi",
        "radius",
    )

    /**
     * One String adapter is shared by id, name, alertTypeCategoryId and type.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * The element type uses the boxed Double class, since a generic list type cannot take a
     * primitive.
     */
    private val coordinatesAdapter = moshi.adapter<List<List<Double>>>(
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType)),
        emptySet(),
        "coordinates",
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "directionOfTravel")
    private val metadataAdapter = moshi.adapter<Map<String, String>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "metadataUi",
    )
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "radius")

    override fun fromJson(reader: JsonReader): AlertsInRangeResponse {
        // These starting values mirror the data class defaults, so keys absent from the JSON end
        // up with the same values as the constructor defaults.
        var id = ""
        var name = ""
        var coordinates: List<List<Double>> = emptyList()
        var alertTypeCategoryId = ""
        var directionOfTravel = -1
        var type = ""
        var metadataUi: Map<String, String>? = null
        var radius = 0.0

        reader.beginObject()
        // If a key appears twice, the later value wins, because each branch simply overwrites its
        // variable.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not in the
            // list.
            when (reader.selectName(options)) {
                // A JSON null here throws through Util.unexpectedNull instead of falling back to
                // the default.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
                3 -> alertTypeCategoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertTypeCategoryId", "alertTypeCategoryId", reader)
                4 -> directionOfTravel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("directionOfTravel", "directionOfTravel", reader)
                5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // This is the only field where a JSON null is kept as null rather than rejected.
                6 -> metadataUi = metadataAdapter.fromJson(reader)
                7 -> radius = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius", "radius", reader)
                -1 -> {
                    // Skip unknown keys.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the reader would be
                    // misaligned for the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AlertsInRangeResponse(
            id = id,
            name = name,
            coordinates = coordinates,
            alertTypeCategoryId = alertTypeCategoryId,
            directionOfTravel = directionOfTravel,
            type = type,
            metadataUi = metadataUi,
            radius = radius,
        )
    }

    override fun toJson(writer: JsonWriter, value: AlertsInRangeResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same order as options, so the output read back by fromJson
        // restores every field.
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("coordinates"); coordinatesAdapter.toJson(writer, value.coordinates)
        writer.name("alertTypeCategoryId"); stringAdapter.toJson(writer, value.alertTypeCategoryId)
        writer.name("directionOfTravel"); intAdapter.toJson(writer, value.directionOfTravel)
        writer.name("type"); stringAdapter.toJson(writer, value.type)
        writer.name("metadataUi"); metadataAdapter.toJson(writer, value.metadataUi)
        writer.name("radius"); doubleAdapter.toJson(writer, value.radius)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AlertsInRangeResponse)"
}
