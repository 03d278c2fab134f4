/*
 * Immutable snapshot of the current-vehicle screen.
 */
package com.pribedex.mobile.app.feature.vehicle.state.currentvehicle

import com.pribedex.mobile.app.core.domain.lastDecision.models.LastDecision
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle

data class CurrentVehicleState(
    val selectedVehicle: Vehicle?,
    val lastDecision: LastDecision,
    val isInternetAvailable: Boolean
) {
    companion object {
        /**
         * Starts with no vehicle, a default LastDecision and internet treated as unavailable.
         */
        val EMPTY = CurrentVehicleState(null, LastDecision(), false)
    }
}
