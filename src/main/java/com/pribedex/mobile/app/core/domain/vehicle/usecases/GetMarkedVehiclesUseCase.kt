package com.pribedex.mobile.app.core.domain.vehicle.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.models.MarkedVehicles
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import com.pribedex.mobile.app.libs.utility.eitherFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GetMarkedVehiclesUseCase(
    private val repository: VehicleRepository,
    private val getCurrentSessionUseCase: GetCurrentSessionUseCase,
) {
    operator fun invoke(): Flow<Either<VehiclesUseCaseErrors, MarkedVehicles>> =
        eitherFlow {
            // Only the first session value is used, so later session changes do not restart the
            // vehicle streams.
            val session = getCurrentSessionUseCase.getCurrentSession()
                .map { result -> result.mapLeft { VehiclesUseCaseErrors.GetVehicleSessionFailedError(it) } }
                .first()
                .bind()
            // Nothing is emitted until both repository flows have produced a value; after that,
            // each new value from either one re-emits the pair.
            val vehicles =
                repository.observeVehicle(email = session.userId)
            val vehicleUpdates = repository.observeVehicleUpdates(
                userId = session.userId,
                providerLabel = session.currentProviderLabel()
            )
            // Repository errors are emitted as Left values rather than raised
            emitAll(
                combine(
                    flow = vehicles,
                    flow2 = vehicleUpdates,
                    transform = { xs, ys ->
                        either {
                            // Updates are bound before vehicles, so when both sides are Left the
                            // update error is the one reported.
                            MarkedVehicles(
                                vehicleUpdates = ys.bind(),
                                vehicles = xs.bind()
                            )
                        }
                    }
                )
                    .map { result -> result.mapLeft { VehiclesUseCaseErrors.UseCaseVehicleRepositoryError(it) } }
            )
        }
}
