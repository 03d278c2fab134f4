/*
 * Serializable navigation route for the confirmation screen, holding the enrollment id.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation

import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentConfirmationDestination(val enrollmentId: String)
