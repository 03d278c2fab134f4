/*
 * Asks the repository whether a plate in a given state is already in use. Invoke takes the plate
 * first but passes the state first.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import javax.inject.Inject

class CheckIfStatePlateAlreadyInUseUseCase @Inject constructor(private val enrollmentRepository: EnrollmentRepository) {
    suspend operator fun invoke(plate: String, state: String) =
        enrollmentRepository.checkIfStatePlateAlreadyInUse(state, plate)
}
