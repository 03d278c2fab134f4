package com.pribedex.mobile.app.core.domain.enrollment.verification.usecases

import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository

open class VerifyEnrollmentVerificationUseCase(
    private val enrollmentVerificationRepository: EnrollmentVerificationRepository,
) {
}
