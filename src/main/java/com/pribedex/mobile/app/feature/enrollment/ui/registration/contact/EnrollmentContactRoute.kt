/*
 * Serializable value holding an optional enrollment id and a flag; defaults of null and false
 * allow construction with no arguments.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentContactRoute(
    val enrollmentId: String? = null,
    val onBack: Boolean = false,
)
