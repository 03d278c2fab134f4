package com.pribedex.mobile.app.feature.vehicle.state.selectvehicle

/**
 * States for the load state of the vehicle list
 */
sealed class VehicleListLoadState {
    /** Not loading the vehicle list  */
    object Idle : VehicleListLoadState()

    /** Loading first page of vehicle list  */
    object Loading : VehicleListLoadState()

    /** First page load failed  */
    object LoadError : VehicleListLoadState()

    /** Loading next pages of vehicle list  */
    object LoadingPage : VehicleListLoadState()

    /** Loading next page failed  */
    object PageLoadError : VehicleListLoadState()

    /** A successfully loaded the vehicle list  */
    object Success : VehicleListLoadState()

    /**
     * FirstLoad is separate from Loading, so an exhaustive when over this sealed class must handle
     * both.
     */
    object FirstLoad : VehicleListLoadState()
}
