/*
 * Deletes the vehicle with the given vin from one enrollment through the repository; the arguments
 * stay in the same order, vin then id.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import javax.inject.Inject
import java.util.UUID

class DeleteVehicleUseCase @Inject constructor(private val enrollmentRepository: EnrollmentRepository) {
    suspend operator fun invoke(vin: String, enrollmentId: UUID) = enrollmentRepository.deleteVehicle(vin, enrollmentId)
}
