package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import kotlinx.serialization.Serializable

/**
 * A Route for Enrollment Fleet
 */
@Serializable
internal data class EnrollmentFleetRoute(
    val enrollmentId: String,
    val onBack: Boolean = false
)
