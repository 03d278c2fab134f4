package com.pribedex.mobile.app.core.data.enrollment.verification.local.entities

/**
 * Stored by name in the status column.
 */
enum class DBEnrollmentVerificationStatus {
    PENDING,
    COMPLETED,
}
