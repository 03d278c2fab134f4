package com.pribedex.mobile.app.feature.enrollment.ui

import kotlinx.serialization.Serializable

/**
 * With default encoding settings, a null enrollmentId is left out when serialized.
 */
@Serializable
internal data class EnrollmentStartingDestination(
    val enrollmentId: String? = null,
)
