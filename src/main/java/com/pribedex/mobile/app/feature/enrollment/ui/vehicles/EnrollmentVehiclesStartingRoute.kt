package com.pribedex.mobile.app.feature.enrollment.ui.vehicles

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so the route can be built without arguments, which is how the
 * vehicles graph uses it as its start destination.
 */
@Serializable
data class EnrollmentVehiclesStartingRoute(
    val enrollmentId: String? = null,
    val onBack: Boolean = false,
)
