/*
 * Converts ApiFleetBodyInformation to and from a JSON object for Moshi. The constructor asks Moshi
 * once for a String, a Boolean and an Int adapter, and fromJson and toJson pass each value to one
 * of them. Reading matches key names by their position in options. It collects each field into a
 * nullable local and builds the object only after the closing brace, so keys may arrive in any
 * order.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.fleet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiFleetBodyInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiFleetBodyInformation>() {

    /**
     * The order matters: selectName returns 0 for TravelType through 3 for FleetSize, and
     * fromJson's branches use those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TravelType",
        "DotNumber", "IsDotOwner", "FleetSize")

    /**
     * Shared by both string fields, TravelType and DotNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "travelType")

    /**
     * javaPrimitiveType is never null for Boolean or Int, so the !! here and below cannot fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isDotOwner")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "fleetSize")

    override fun fromJson(reader: JsonReader): ApiFleetBodyInformation {
        var travelType: String? = null
        var dotNumber: String? = null
        var isDotOwner: Boolean? = null
        var fleetSize: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null for any known key
            // throws at once instead of being stored.
            when (reader.selectName(options)) {
                0 -> travelType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("travelType", "TravelType",
                        reader)
                1 -> dotNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dotNumber", "DotNumber",
                        reader)
                2 -> isDotOwner = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDotOwner",
                        "IsDotOwner", reader)
                3 -> fleetSize = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fleetSize", "FleetSize",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty. For example,
        // a body without FleetSize fails even if the other three keys are valid.
        return ApiFleetBodyInformation(
            travelType = travelType ?: throw Util.missingProperty("travelType",
                "TravelType",
                reader),
            dotNumber = dotNumber ?: throw Util.missingProperty("dotNumber", "DotNumber", reader),
            isDotOwner = isDotOwner ?: throw Util.missingProperty("isDotOwner", "IsDotOwner",
                reader),
            fleetSize = fleetSize ?: throw Util.missingProperty("fleetSize", "FleetSize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiFleetBodyInformation?) {
        // A null object is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Keys are always written in the same order, matching the names fromJson accepts.
        writer.beginObject()
        writer.name("TravelType")
        stringAdapter.toJson(writer, value.travelType)
        writer.name("DotNumber")
        stringAdapter.toJson(writer, value.dotNumber)
        writer.name("IsDotOwner")
        booleanAdapter.toJson(writer, value.isDotOwner)
        writer.name("FleetSize")
        intAdapter.toJson(writer, value.fleetSize)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiFleetBodyInformation)"
}
