/*
 * Converts AddVehiclesBody to and from JSON using a UUID adapter and a List<VehiclesBody> adapter
 * obtained from the supplied Moshi. fromJson reads keys in any order, skips unknown ones, and
 * requires both enrollmentId and vehicles to be present and non-null. toJson writes them back in a
 * fixed order.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.UUID

class AddVehiclesBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddVehiclesBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "enrollmentId",
            "vehicles"
        )
    /**
     * Construction depends on the given Moshi being able to supply a UUID adapter, and that lookup
     * happens once here, not on each call.
     */
    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java, emptySet(), "enrollmentId")
    /**
     * The parameterized type makes the list adapter read each element with the VehiclesBody
     * adapter; an empty array yields an empty list and passes, and only null is rejected.
     */
    private val vehiclesBodyListAdapter: JsonAdapter<List<VehiclesBody>> =
        moshi.adapter<List<VehiclesBody>>(
            Types.newParameterizedType(
                List::class.java,
                VehiclesBody::class.java
            ),
            emptySet(),
            "vehicles"
        )

    override fun fromJson(reader: JsonReader): AddVehiclesBody {
        var enrollmentId: UUID? = null
        var vehicles: List<VehiclesBody>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enrollmentId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enrollmentId", "enrollmentId", reader)
                1 -> vehicles = vehiclesBodyListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicles", "vehicles", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both checks run after endObject, so a body missing vehicles is reported only once the
        // whole object has been consumed.
        return AddVehiclesBody(
            enrollmentId = enrollmentId ?: throw Util.missingProperty("enrollmentId", "enrollmentId", reader),
            vehicles = vehicles ?: throw Util.missingProperty("vehicles", "vehicles", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddVehiclesBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enrollmentId")
        uuidAdapter.toJson(writer, value.enrollmentId)
        writer.name("vehicles")
        vehiclesBodyListAdapter.toJson(writer, value.vehicles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddVehiclesBody)"
}
