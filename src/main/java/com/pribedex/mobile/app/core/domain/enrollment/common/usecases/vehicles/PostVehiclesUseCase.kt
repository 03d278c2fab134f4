/*
 * Pushes a vehicle list together with the fleet's travel type through one repository update and
 * reports the outcome as an Either. Nothing is checked or altered before the call.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import javax.inject.Inject

/**
 * Sends the vehicle data and travel type data to the repository
 */
class PostVehiclesUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
) {
    suspend operator fun invoke(
        vehicles: EnrollmentYourVehicles,
        vehicleTravelTypes: EnrollmentFleetTravelTypes
    ): Either<EnrollmentError, Unit> = either {
        // bind raises the repository's error, which leaves the either block at once as the
        // returned Left. On success the Unit value becomes the Right.
        enrollmentRepository.updateVehicleTravelTypes(
            yourVehicles = vehicles,
            fleetTravelTypes = vehicleTravelTypes
        ).bind()
    }
}
