package com.pribedex.mobile.app.core.data.enrollment.verification.local.entities

/**
 * Stored by name in the method column.
 */
enum class DBEnrollmentVerificationMethod {
    PHONE,
    EMAIL,
}
