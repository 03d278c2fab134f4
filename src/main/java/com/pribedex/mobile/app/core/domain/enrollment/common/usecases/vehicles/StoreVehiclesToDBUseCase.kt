/*
 * Hands a vehicle list to the repository's update call and returns its outcome as an Either, with
 * no validation or changes along the way.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import javax.inject.Inject

/**
 * It stores the vehicles to the database
 */
class StoreVehiclesToDBUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
) {
    suspend operator fun invoke(vehicles: EnrollmentYourVehicles): Either<EnrollmentError, Unit> = either {
        // Unlike the posting use case, no travel type goes with this update. bind passes any error
        // straight out as a Left.
        enrollmentRepository.updateVehicles(vehicles).bind()
    }
}
