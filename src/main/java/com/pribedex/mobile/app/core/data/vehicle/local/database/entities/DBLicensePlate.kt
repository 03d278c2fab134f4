package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

/**
 * Local license plate model.
 */
data class DBLicensePlate(
    val number: String,
    val region: String,
)
