/*
 * Serializable navigation route holding the enrollment id as text and a back flag that defaults to
 * false.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles

import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentImportVehiclesRoute(
    val enrollmentId: String,
    val onBack: Boolean = false
)
