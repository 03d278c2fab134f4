package com.pribedex.mobile.app.core.domain.enrollment.common.usecases

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository

/**
 * Declared open so it can be subclassed; the repository stays private to it.
 */
open class UpdateAccountCreatedStatusUseCase(
    private val enrollmentRepository: EnrollmentRepository,
)
