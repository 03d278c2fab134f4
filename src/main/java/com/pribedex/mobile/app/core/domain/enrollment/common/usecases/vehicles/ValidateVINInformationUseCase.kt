/*
 * Passes the VIN straight to the repository without local checks, so blank input reaches it as
 * given; the result type is whatever the repository returns.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import javax.inject.Inject

/**
 * Decodes a VIN through the enrollment repository.
 */
class ValidateVINInformationUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
) {
    suspend operator fun invoke(vin: String) = enrollmentRepository.validateVinInformation(vin)
}
