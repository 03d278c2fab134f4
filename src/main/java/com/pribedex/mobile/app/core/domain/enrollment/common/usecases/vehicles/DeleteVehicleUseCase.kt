package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository

/**
 * Its only dependency is the EnrollmentRepository given at construction, held privately.
 */
class DeleteVehicleUseCase(private val enrollmentRepository: EnrollmentRepository)
