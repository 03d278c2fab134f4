/*
 * Serializable route type for the registration graph, optionally carrying an enrollment id.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import kotlinx.serialization.Serializable

@Serializable
internal data class EnrollmentRegistrationNavGraph(
    val enrollmentId: String? = null,
)
