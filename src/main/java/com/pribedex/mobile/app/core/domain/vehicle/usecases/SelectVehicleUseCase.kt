/*
 * Selects a vehicle for the current user inside an Arrow either block. The session user id is read
 * first and the repository call comes second, so a session failure ends the block before any
 * selection is attempted.
 */
package com.pribedex.mobile.app.core.domain.vehicle.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentUserIdUseCase
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class SelectVehicleUseCase @Inject constructor(
    private val repository: VehicleRepository,
    private val currentUserIdUseCase: GetCurrentUserIdUseCase,
) {
    suspend operator fun invoke(
        vehicleId: String,
    ): Either<VehiclesUseCaseErrors, Unit> = either {
        // Only the first emission of the user id flow is used. A Left is wrapped as
        // GetVehicleSessionFailedError, and bind then ends the block.
        val currentUserId = currentUserIdUseCase.getCurrentUserId()
            .map { it.mapLeft(VehiclesUseCaseErrors::GetVehicleSessionFailedError) }
            .first()
            .bind()

        // Repository failures are wrapped as UseCaseVehicleRepositoryError. On success the block
        // yields Unit.
        repository.selectVehicle(
            vehicleId,
            currentUserId,
        ).mapLeft(VehiclesUseCaseErrors::UseCaseVehicleRepositoryError)
            .bind()
    }
}
