package com.pribedex.mobile.app.core.domain.enrollment.verification.usecases

import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository

/**
 * The constructor is internal, so instances are created only within this module.
 */
class GetEnrollmentVerificationUseCase internal constructor(
    private val enrollmentVerificationRepository: EnrollmentVerificationRepository
)
