/*
 * Turns the current session stream into a stream of the selected vehicle, with every failure
 * wrapped as a VehiclesUseCaseErrors value. Each session result is mapped to a use case error,
 * then handled by transformLatest. A successful session opens the repository's selected-vehicle
 * stream; a failed one emits a single Left. A new session emission cancels the vehicle stream
 * opened for the previous session. The instance method hands itself to the companion function,
 * which reads the use case's private fields.
 */
package com.pribedex.mobile.app.core.domain.vehicle.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration
import javax.inject.Inject

/**
 * A use case for retrieving the currently "selected" vehicle.
 */
public class GetSelectedVehicleUseCase @Inject constructor(
    private val repository: VehicleRepository,
    private val sessionUseCase: GetCurrentSessionUseCase,
) {
    public fun createSelectedVehicleFlow(): Flow<Either<VehiclesUseCaseErrors, Vehicle>> = createSelectedVehicleFlow(this)

    public companion object {

        /**
         * Creates and returns a flow of the selected vehicle for the current session,
         * mapping session and repository errors to use case errors.
         */
        @JvmStatic
        public fun createSelectedVehicleFlow(
            useCase: GetSelectedVehicleUseCase,
        ): Flow<Either<VehiclesUseCaseErrors, Vehicle>> {
            // The repository is always called with this null timeout.
            val timeout: Duration? = null

            // Reads the session repository straight through sessionUseCase rather than through a
            // method of that use case.
            return useCase
                .sessionUseCase
                .sessionRepository
                .observeSession()
                .map { vehicleSessionRes ->
                    vehicleSessionRes.mapLeft { err ->
                        VehiclesUseCaseErrors.GetVehicleSessionFailedError(err)
                    }
                }
                .transformLatest { vehicleSessionRes ->
                    emitAll(
                        flow {
                            // Each branch emits into the inner flow, so transformLatest can cancel
                            // it as a whole when the next session arrives.
                            when (vehicleSessionRes) {
                                is Either.Right -> {
                                    val session = vehicleSessionRes.value
                                    // The session's raw userId is wrapped in UserId, and its TSP
                                    // provider flag is passed along with it.
                                    val vehicleStream = useCase.repository.getSelectedVehicle(
                                        UserId(session.userId),
                                        session.hasTspProvider(),
                                        timeout,
                                    ).map { repoVehicleRes ->
                                        repoVehicleRes.mapLeft { err ->
                                            VehiclesUseCaseErrors.UseCaseVehicleRepositoryError(err)
                                        }
                                    }

                                    // Suspends while the repository stream keeps emitting, until
                                    // it completes or a newer session cancels it.
                                    emitAll(vehicleStream)
                                }
                                is Either.Left -> emitLeft(vehicleSessionRes.value)
                            }
                        },
                    )
                }
        }
    }
}
