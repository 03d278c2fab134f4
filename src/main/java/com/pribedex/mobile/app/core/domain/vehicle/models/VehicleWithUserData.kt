package com.pribedex.mobile.app.core.domain.vehicle.models

/**
 * Per-vehicle flags for what MarkedVehicles records as selected and pinned.
 */
data class VehicleWithUserData(
    val vehicle: Vehicle,
    val isSelected: Boolean,
    val isPinned: Boolean,
)
