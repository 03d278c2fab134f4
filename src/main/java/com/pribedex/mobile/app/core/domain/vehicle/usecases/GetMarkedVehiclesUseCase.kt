/*
 * Streams the current user's selected and pinned vehicles as one combined value. The session is
 * read once at the start, and a failure there becomes a session error. The session's user id then
 * feeds two repository flows, and their latest values are merged into a MarkedVehicles on each
 * emission.
 */
package com.pribedex.mobile.app.core.domain.vehicle.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.models.MarkedVehicles
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import com.pribedex.mobile.app.libs.utility.eitherFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetMarkedVehiclesUseCase @Inject constructor(
    private val repository: VehicleRepository,
    private val getCurrentSessionUseCase: GetCurrentSessionUseCase,
) {
    operator fun invoke(): Flow<Either<VehiclesUseCaseErrors, MarkedVehicles>> =
        eitherFlow {
            // Only the first session value is taken, so a later session change does not restart
            // the vehicle flows. A Left here is raised by bind, so neither repository flow is
            // started.
            val session = getCurrentSessionUseCase.sessionRepository.observeSession()
                .map { result -> result.mapLeft { VehiclesUseCaseErrors.GetVehicleSessionFailedError(it) } }
                .first()
                .bind()
            val vehicles =
                repository.getPinnedVehicles(UserId(session.userId))
            val vehicleUpdates = repository.getSelectedVehicle(
                userId = UserId(session.userId),
                retryWithException = session.hasTspProvider(),
                interval = null,
            )
            // Repository errors are emitted as Left values rather than raised
            emitAll(
                combine(
                    flow = vehicles,
                    flow2 = vehicleUpdates,
                    transform = { xs, ys ->
                        either {
                            // Selected is bound before pinned, so when both sides are Left the
                            // selected-vehicle error is reported. combine emits nothing until each
                            // repository flow has produced a value.
                            MarkedVehicles(
                                selected = ys.bind(),
                                pinned = xs.bind()
                            )
                        }
                    }
                )
                    .map { result -> result.mapLeft { VehiclesUseCaseErrors.UseCaseVehicleRepositoryError(it) } }
            )
        }
}
