/*
 * Serializable starting route with an optional enrollment id and an onBack flag that defaults to
 * false.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import kotlinx.serialization.Serializable

@Serializable
internal data class EnrollmentRegistrationStartingRoute(
    val enrollmentId: String? = null,
    val onBack: Boolean = false,
)
