package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.fleet

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository

/**
 * Declared open so it can be subclassed; the repository stays private to this class.
 */
open class PostFleetDataUseCase (
    private val enrollmentRepository: EnrollmentRepository,
)
