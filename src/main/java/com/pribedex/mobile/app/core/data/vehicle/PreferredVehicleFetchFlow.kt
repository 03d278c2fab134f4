/*
 * Decides for each local vehicle query whether to show the stored vehicle, start a blocking remote
 * fetch, or do both. The decision uses a strategy shared through fetchStrategyRef, which is null
 * only before the first run. Any error raised in the process ends the run and is emitted as a
 * Left. A remote fetch is collected to completion before the function returns.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.mappers.toVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.AssociationStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Example: on the first run with 0 or 1 stored vehicles, nothing local is emitted and a blocking
 * fetch runs. On every later run, or with 2 or more vehicles, the local result is emitted and no
 * fetch happens.
 */
internal suspend fun FlowCollector<Either<VehicleRepositoryError, Vehicle?>>.PreferredVehicleFetchFlow(
    vehicles: DBQueryWithVehicles,
    fetchStrategyRef: Ref.ObjectRef<Repository.FetchStrategy?>,
    repository: DefaultVehicleRepository,
    uuid: UUID,
    remoteRef: Ref.ObjectRef<Any?>,
    stateFlow: MutableStateFlow<UUID>,
) {
    // Any error raised anywhere in this block ends it and is emitted as a Left by onLeft.
    either<VehicleRepositoryError, Unit> {
        // The nested emit and raise calls go through this object, which combines the raise scope
        // with the outer collector.
        with(FlowCollectorRaise(this, this@PreferredVehicleFetchFlow)) {
            // A blocking remote fetch is only needed on the first run and when fewer than two vehicles are stored.
            val strategy =
                if (fetchStrategyRef.element != null || vehicles.vehicles.size >= 2) Repository.FetchStrategy.NoFetch else Repository.FetchStrategy.RemoteFetch.BlockingFetch

            // Emit the locally stored vehicle unless the fetch has to block.
            when (strategy) {
                is Repository.FetchStrategy.RemoteFetch.BlockingFetch -> Unit
                else -> {
                    // This inner either keeps errors from the mapping local: a Left is emitted as
                    // a value and the outer block still goes on to store the strategy.
                    either<VehicleRepositoryError, Vehicle?> {
                        // A vehicle is emitted only when exactly one is stored and it is either
                        // not associated or the query total is 1. Example: one associated vehicle
                        // with total 3 gives null, and with total 1 it gives the vehicle. Zero or
                        // two vehicles also give null.
                        vehicles.vehicles
                            .map { vehicle -> vehicle.toVehicle() }
                            .let { mapped ->
                                mapped.firstOrNull()
                                    ?.takeIf { vehicle ->
                                        mapped.size == 1 &&
                                            (vehicle.associationStatus !is AssociationStatus.Associated || vehicles.query.total == 1L)
                                    }
                            }
                    }.let { result -> emit(result) }
                }
            }

            // Remember the strategy and follow the remote fetch if one is required.
            fetchStrategyRef.element = strategy
            // collect suspends until the remote flow ends, and each Either it produces is handled
            // by PreferredVehicleEitherCollector built on this scope.
            when (strategy) {
                is Repository.FetchStrategy.RemoteFetch ->
                    flow { emitAll(repository.remoteFetch(vehicles, strategy, uuid, remoteRef, stateFlow)) }
                        .collect(PreferredVehicleEitherCollector(this))
                else -> Unit
            }
        }
    }.onLeft { error -> emitLeft(error) }
}

// Fetches, saves and re-triggers the local read; only the errors come out.
private fun DefaultVehicleRepository.remoteFetch(
    vehicles: DBQueryWithVehicles,
    strategy: Repository.FetchStrategy.RemoteFetch,
    uuid: UUID,
    remoteRef: Ref.ObjectRef<Any?>,
    stateFlow: MutableStateFlow<UUID>,
) = flow<Either<VehicleRepositoryError, Unit>> { collectPreferredVehicle(this, vehicles, strategy, uuid, remoteRef, stateFlow) }
