/*
 * Serializable route that carries the enrollment id as the UUID's string form.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import kotlinx.serialization.Serializable

@Serializable
internal data class EnrollmentPaymentMethodRoute(
    val enrollmentId: String,
)
