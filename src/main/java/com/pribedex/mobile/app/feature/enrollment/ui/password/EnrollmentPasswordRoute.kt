/*
 * Serializable route argument holding the enrollment id as a plain string.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import kotlinx.serialization.Serializable

@Serializable
internal data class EnrollmentPasswordRoute(val enrollmentId: String)
