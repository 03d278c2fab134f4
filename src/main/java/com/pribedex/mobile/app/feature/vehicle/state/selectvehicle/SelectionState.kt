package com.pribedex.mobile.app.feature.vehicle.state.selectvehicle

import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData

/**
 * State for selecting a vehicle
 */
sealed class SelectionState {
    /** Not selecting a vehicle  */
    object Idle : SelectionState()

    /** Selecting a vehicle  */
    object Selecting : SelectionState()

    /** There was an error  */
    object Error : SelectionState()

    /** Successfully selected vehicle */
    class Success(val vehicle: VehicleWithUserData) : SelectionState()
}
