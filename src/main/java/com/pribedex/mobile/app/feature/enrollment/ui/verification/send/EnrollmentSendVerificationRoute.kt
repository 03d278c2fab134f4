/*
 * Serializable navigation route carrying the enrollment id as a string.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.send

import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentSendVerificationRoute(val enrollmentId: String)
