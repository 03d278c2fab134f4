/*
 * Holds the result of decoding a VIN, which is a validity flag plus vehicle details that may each
 * be null.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles

data class EnrollmentDecodedVinInformation(
    val isValid: Boolean,
    val vin: String?,
    val make: String?,
    val model: String?,
    val modelYear: Int?,
    val vehicleClass: String?,
    val vehicleType: String?,
    val country: String?,
    val manufacturer: String?,
    val engineType: String?
)
