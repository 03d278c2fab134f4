/*
 * Applies one text edit to an EnrollmentVehicle, with branch choosing which field the text sets;
 * an accepted edit hands onUpdate a copy of vehicle with that one field replaced, and a rejected
 * edit calls nothing.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle

class VehicleInputHandler(
    val onUpdate: (EnrollmentVehicle) -> Unit,
    val vehicle: EnrollmentVehicle,
    val branch: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (branch) {
            0 -> {
                // The declared weight is capped at 600000; a blank field resets it to 0.
                val weight = value.toIntOrNull()
                // A number too large for an Int, such as "3000000000", parses to null and is not
                // blank, so it is dropped; "700000" is stored as 600000 and "599999" as is.
                if (weight != null) {
                    onUpdate(vehicle.copy(declaredWeight = if (weight < 600000) value.toInt() else 600000))
                } else if (value.isBlank()) {
                    onUpdate(vehicle.copy(declaredWeight = 0))
                }
            }
            1 -> {
                if (value.length <= 9) onUpdate(vehicle.copy(plate = value))
            }
            2 -> {
                if (value.length <= 8) onUpdate(vehicle.copy(vehicleId = value))
            }
            3 -> {
                // The VIN has no length limit; only surrounding whitespace is removed.
                onUpdate(vehicle.copy(vin = value.trim()))
            }
            else -> {
                if (value.length <= 10) onUpdate(vehicle.copy(irpNumber = value))
            }
        }
    }
}
