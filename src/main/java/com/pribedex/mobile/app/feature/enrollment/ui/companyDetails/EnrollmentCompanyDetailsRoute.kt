package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import kotlinx.serialization.Serializable

/**
 * Serializable so Navigation can rebuild it from the back-stack entry with toRoute.
 */
@Serializable
data class EnrollmentCompanyDetailsRoute(
    val enrollmentId: String,
    val onBack: Boolean = false,
)
