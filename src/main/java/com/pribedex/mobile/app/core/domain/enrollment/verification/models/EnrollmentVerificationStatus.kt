/*
 * Whether an enrollment verification is still pending or completed.
 */
package com.pribedex.mobile.app.core.domain.enrollment.verification.models

enum class EnrollmentVerificationStatus {
    PENDING,
    COMPLETED,
}
