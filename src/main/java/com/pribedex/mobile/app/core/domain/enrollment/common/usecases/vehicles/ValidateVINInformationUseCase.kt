package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository

/**
 * Takes the enrollment repository as its only dependency and declares no members.
 */
class ValidateVINInformationUseCase(
    private val enrollmentRepository: EnrollmentRepository,
) {
}
