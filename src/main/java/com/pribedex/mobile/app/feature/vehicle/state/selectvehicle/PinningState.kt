package com.pribedex.mobile.app.feature.vehicle.state.selectvehicle

/**
 * State for pinning or removing a vehicle
 */
sealed class PinningState {
    /** Not pinning or unpinning a vehicle  */
    object Idle : PinningState()

    /** Pinning or unpinning a vehicle  */
    object Pinning : PinningState()

    /** There was an error pinning or unpinning a vehicle  */
    object Error : PinningState()
}
