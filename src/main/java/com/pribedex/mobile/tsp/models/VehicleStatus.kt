/*
 * Vehicle snapshot with a nullable VIN, ignition state and wheel-motion flag.
 */
package com.pribedex.mobile.tsp.models

data class VehicleStatus(
    val vin: String?,
    val isIgnitionOn: Boolean,
    val isWheelsInMotion: Boolean
)
