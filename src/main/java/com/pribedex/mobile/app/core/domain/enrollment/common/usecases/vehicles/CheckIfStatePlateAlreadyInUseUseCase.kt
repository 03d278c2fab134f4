package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository

/**
 * Its only dependency is the EnrollmentRepository given at construction, held privately.
 */
class CheckIfStatePlateAlreadyInUseUseCase(private val enrollmentRepository: EnrollmentRepository)
