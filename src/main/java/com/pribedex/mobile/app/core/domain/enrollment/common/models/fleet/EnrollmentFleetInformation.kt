/*
 * Holds a fleet's DOT ownership, DOT number, carrier name, size, travel type and street address as
 * one immutable value.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet

data class EnrollmentFleetInformation(
    val isDotOwner: Boolean,
    val dotNumber: String,
    val carrierName: String,
    val fleetSize: Int,
    val travelType: EnrollmentFleetTravelTypes?,
    val streetAddress: String,
    val city: String,
    val state: String,
    val zipCode: String
) {
    companion object {
        /**
         * EMPTY starts with isDotOwner true, fleetSize 0, travelType null and every string field
         * empty.
         */
        val EMPTY = EnrollmentFleetInformation(
            isDotOwner = true,
            dotNumber = "",
            carrierName = "",
            travelType = null,
            fleetSize = 0,
            streetAddress = "",
            city = "",
            state = "",
            zipCode = ""
        )
    }
}
