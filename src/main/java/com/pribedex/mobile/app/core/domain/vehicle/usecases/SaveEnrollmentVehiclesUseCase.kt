/*
 * Converts enrollment vehicles to domain vehicles and saves them for the current user, returning
 * Unit or a typed error through Arrow's either block.
 */
package com.pribedex.mobile.app.core.domain.vehicle.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentUserIdUseCase
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.mappers.toVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class SaveEnrollmentVehiclesUseCase @Inject constructor(
    private val repository: VehicleRepository,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
) {

    suspend operator fun invoke(
        vehicles: List<EnrollmentVehicle>
    ): Either<VehiclesUseCaseErrors, Unit> = either {
        // Only the first emission of the user-id flow is used; a Left there becomes a session
        // error, and bind ends the block, so nothing is saved.
        val userId = getCurrentUserIdUseCase.getCurrentUserId()
            .first()
            .mapLeft { error ->
                VehiclesUseCaseErrors.GetVehicleSessionFailedError(error)
            }
            .bind()

        // The mapped list is passed as a new ArrayList, and repository failures get their own
        // error type, so callers can tell them apart from session failures.
        repository.saveVehicles(
            userId = userId,
            vehicles = ArrayList(vehicles.map { it.toVehicle() })
        )
            .mapLeft { error ->
                VehiclesUseCaseErrors.UseCaseVehicleRepositoryError(error)
            }.bind()
    }
}
