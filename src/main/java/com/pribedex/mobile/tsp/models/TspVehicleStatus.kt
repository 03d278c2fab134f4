/*
 * One value holding a vehicle's VIN, TSP ignition state and wheel-motion flag.
 */
package com.pribedex.mobile.tsp.models

import com.pribedex.mobile.app.libs.tspinterceptor.models.TspIgnitionState

data class TspVehicleStatus(
    val vin: String,
    val tspIgnitionState: TspIgnitionState,
    val isWheelsInMotion: Boolean
)
