package com.pribedex.mobile.app.core.domain.enrollment.common.models

/**
 * The enrollment screens in flow order; navigation branches on the position of each step, and the
 * last screen is stored by name.
 */
enum class EnrollmentStep {
    PRICING,
    CONTACT,
    FLEET,
    VERIFICATION,
    PASSWORD,
    LOGIN,
    COMPANY_DETAILS,
    VEHICLES,
    PAYMENT,
    CONFIRMATION;

    companion object {
        val byName: Map<String, EnrollmentStep> = entries.associateBy { it.name }
    }
}
