/*
 * Serializable route for the pricing step, where both arguments are optional.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing

import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentPricingRoute(val enrollmentId: String? = null, val onBack: Boolean = false)
