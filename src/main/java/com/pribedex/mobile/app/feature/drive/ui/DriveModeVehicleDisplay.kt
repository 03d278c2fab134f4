/*
 * Holds a vehicle's display identifiers, plate and a pre-clearance pending flag.
 */
package com.pribedex.mobile.app.feature.drive.ui

data class DriveModeVehicleDisplay(
    val vehicleNumber: String?,
    val vin: String,
    val plateNumber: String,
    val plateRegion: String,
    val isPreClearancePending: Boolean
) {
    fun withPreClearancePending(): DriveModeVehicleDisplay {
        // A data-class copy, so the receiver itself is left unchanged.
        return copy(isPreClearancePending = true)
    }
}
