/*
 * Converts ApiFleetBody to and from JSON. It handles the outer object itself and passes the
 * FleetInformation value to the adapter Moshi supplies for ApiFleetBodyInformation. Other keys in
 * the outer object are skipped when reading.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.fleet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiFleetBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiFleetBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("FleetInformation")

    /**
     * Fetched once at construction, so every read and write reuses the same nested adapter.
     */
    private val fleetInformationAdapter: JsonAdapter<ApiFleetBodyInformation> = moshi.adapter(ApiFleetBodyInformation::class.java,
        emptySet(), "fleetInformation")

    override fun fromJson(reader: JsonReader): ApiFleetBody {
        var fleetInformation: ApiFleetBodyInformation? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null FleetInformation value throws here, and a later duplicate key replaces an
                // earlier one.
                0 -> fleetInformation = fleetInformationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fleetInformation", "FleetInformation", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, this throws missingProperty instead of returning a partial
        // body.
        return ApiFleetBody(
            fleetInformation = fleetInformation ?: throw Util.missingProperty("fleetInformation",
                "FleetInformation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiFleetBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Writing emits only the single FleetInformation key.
        writer.beginObject()
        writer.name("FleetInformation")
        fleetInformationAdapter.toJson(writer, value.fleetInformation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiFleetBody)"
}
