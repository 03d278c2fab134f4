/*
 * Serializable route for the verification graph, holding an enrollment id and a back flag.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification

import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentVerificationNavGraph(val enrollmentId: String, val onBack: Boolean = false)
