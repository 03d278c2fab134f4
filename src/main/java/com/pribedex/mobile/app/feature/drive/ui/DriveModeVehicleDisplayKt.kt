package com.pribedex.mobile.app.feature.drive.ui

/**
 * A sample vehicle for previews.
 */
val defaultVehicleDisplay = DriveModeVehicleDisplay(
    vehicleNumber = "TRK-101",
    vin = "1XKYD49X7NJ100231",
    plateNumber = "ABC1234",
    plateRegion = "TX",
    isPreClearancePending = false,
)
