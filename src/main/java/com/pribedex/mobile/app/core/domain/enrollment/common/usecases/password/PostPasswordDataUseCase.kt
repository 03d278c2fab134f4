package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.password

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository

/**
 * Declared open so it can be subclassed. Its only dependency is the injected EnrollmentRepository.
 */
open class PostPasswordDataUseCase(private val enrollmentRepository: EnrollmentRepository)
