/*
 * Serializable data holding an enrollment id and an onBack flag that defaults to false.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentYourVehiclesRoute(
    val enrollmentId: String,
    val onBack: Boolean = false
)
