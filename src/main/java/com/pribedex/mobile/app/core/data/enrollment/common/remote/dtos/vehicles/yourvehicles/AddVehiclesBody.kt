/*
 * Request body pairing an enrollmentId UUID with the list of VehiclesBody entries, both required
 * and mapped to same-named JSON keys.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class AddVehiclesBody (

    @Json(name = "enrollmentId")
    val enrollmentId: UUID,

    @Json(name = "vehicles")
    val vehicles: List<VehiclesBody>
)
