/*
 * Integrates TSP for a query under the current user's id, turning a failed session lookup or a
 * repository failure into a vehicle use-case error.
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

/** Runs the TSP integration for the given query on behalf of the current user. */
class TspIntegrateUseCase @Inject constructor(
    private val repository: VehicleRepository,
    private val currentUserIdUseCase: GetCurrentUserIdUseCase,
) {
    suspend fun integrate(query: String): Either<VehiclesUseCaseErrors, Unit> = either {
        // Only the first emission of the user-id flow is used; if it is a failure, bind ends the
        // block, so the repository is never called.
        val userId = currentUserIdUseCase.getCurrentUserId()
            .map { result -> result.mapLeft(VehiclesUseCaseErrors::GetVehicleSessionFailedError) }
            .first()
            .bind()
        // Repository errors are wrapped and raised the same way.
        repository.integrateTsp(query, userId)
            .mapLeft(VehiclesUseCaseErrors::UseCaseVehicleRepositoryError)
            .bind()
    }
}
