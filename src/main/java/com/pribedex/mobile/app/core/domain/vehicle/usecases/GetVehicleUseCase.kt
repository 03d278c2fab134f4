/*
 * Builds a flow that reads one session value and then forwards the repository's vehicle stream for
 * that session's user, with each error type mapped into VehiclesUseCaseErrors. The session must be
 * read first because it supplies the user id and the TSP flag for the repository call.
 */
package com.pribedex.mobile.app.core.domain.vehicle.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetVehicleUseCase @Inject constructor(
    val repository: VehicleRepository,
    val getCurrentSessionUseCase: GetCurrentSessionUseCase,
) {
    // Streams the vehicle of the current session's user; a failure is emitted once as Left.
    operator fun invoke(
        vehicleId: String,
    ): Flow<Either<VehiclesUseCaseErrors, Vehicle>> = flow {
        // An error raised in this block is emitted by onLeft, so a failed session read ends the
        // flow after one Left and the repository is never called.
        either<VehiclesUseCaseErrors, Unit> {
            // Gives the block both the raise scope and the outer flow's collector.
            with(FlowCollectorRaise(this, this@flow)) {
                // first() reads only the current session value, so later session changes do not
                // restart the vehicle query.
                val session = getCurrentSessionUseCase.sessionRepository
                    .observeSession()
                    .map { result -> result.mapLeft(VehiclesUseCaseErrors::GetVehicleSessionFailedError) }
                    .first()
                    .bind()
                // Repository Left values are emitted as items rather than raised, so the vehicle
                // stream keeps running after a repository error.
                emitAll(
                    repository
                        .getVehicle(
                            UserId(session.userId),
                            vehicleId,
                            session.hasTspProvider(),
                            null,
                        )
                        .map { result -> result.mapLeft(VehiclesUseCaseErrors::UseCaseVehicleRepositoryError) }
                )
            }
        }.onLeft { error -> emitLeft(error) }
    }
}
