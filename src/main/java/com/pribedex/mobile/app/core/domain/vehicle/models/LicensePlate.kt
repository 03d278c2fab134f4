/*
 * Holds a plate number and its issuing region as plain strings.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

data class LicensePlate(
    val number: String,
    val region: String,
)
