/*
 * Loads a vehicle from its cached database row and, when the chosen fetch strategy calls for it,
 * from the remote source, with errors carried as Left values rather than thrown.
 * emitFetchedVehicle picks the strategy, may emit the cached vehicle first, stores the strategy in
 * a shared reference, and then collects a cold remote flow. VehicleFetchFlow streams remote
 * results for one id. Both run their work in an either block and emit any raised error as a final
 * Left.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBPreClearedStatus
import com.pribedex.mobile.app.core.data.vehicle.mappers.toVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class VehicleFetchFlow(
    private val cached: DBVehicle?,
    private val fetchStrategy: Repository.FetchStrategy.RemoteFetch,
    private val repository: DefaultVehicleRepository,
    private val vehicleId: String,
    private val forceRefresh: Boolean,
    private val timeout: Duration?,
) {
    suspend fun emitTo(collector: FlowCollector<Either<VehicleRepositoryError, RemoteVehicle>>) {
        val result: Either<VehicleRepositoryError, Unit> = either {
            val bridge = FlowCollectorRaise(this, collector)
            val ifModifiedSince = cached?.lastModified?.value
            // seed is true only for a non-null cached row whose account and transponder numbers
            // are both set. A null cache gives false.
            val seed = cached?.run { accountNumber != null && transponderNumber != null } == true

            // The cached row's last-modified date is passed along with the remote fetch.
            val remote = repository.remoteDataSource.getVehicle(
                vehicleId, forceRefresh, timeout, ifModifiedSince
            )

            // Remote results are filtered depending on whether the cached row carries both identifiers.
            val tolerant = SkipNotFoundFlow(remote, seed)
            bridge.emitAll(tolerant)
        }

        // A raise inside the block ends it early, and its error is emitted as one last Left
        // instead of being thrown to the collector.
        if (result is Either.Left) {
            collector.emitLeft(result.value)
        }
    }
}

internal suspend fun FlowCollector<Either<VehicleRepositoryError, Vehicle>>.emitFetchedVehicle(
    dbVehicle: DBVehicle?,
    strategyRef: kotlin.jvm.internal.Ref.ObjectRef<Repository.FetchStrategy?>,
    vehicleId: String,
    timeout: Duration?,
    repository: DefaultVehicleRepository,
    query: String,
    forceRefresh: Boolean,
    maxAge: Duration?,
    requestId: java.util.UUID
) {
    // Errors raised while emitting are forwarded downstream as a Left
    val result = either<VehicleRepositoryError, Unit> {
        val collectorRaise = FlowCollectorRaise(this@either, this@emitFetchedVehicle)
        val strategy = strategyRef.element
        // A cached vehicle is only served without a remote fetch when no timeout is set
        // and its pre-cleared status is known or a strategy was already chosen
        val fetchStrategy = when {
            // Example: with no cached row the strategy is BlockingFetch, so no cached value is
            // emitted and the caller waits on the remote flow alone.
            dbVehicle == null -> Repository.FetchStrategy.RemoteFetch.BlockingFetch
            timeout == null && (dbVehicle.preClearedStatus != DBPreClearedStatus.UNKNOWN || strategy != null) -> Repository.FetchStrategy.NoFetch
            else -> Repository.FetchStrategy.RemoteFetch.BackgroundFetch
        }

        // NoFetch and BackgroundFetch both emit the cached vehicle right away. BackgroundFetch
        // then also runs the remote fetch below.
        if (fetchStrategy !is Repository.FetchStrategy.RemoteFetch.BlockingFetch) {
            val emission = either<VehicleRepositoryError, Vehicle> {
                val vehicle = dbVehicle ?: raise(VehicleRepositoryError.VehicleNotFoundError(VehicleId(vehicleId)))
                vehicle.toVehicle()
            }
            emit(emission)
        }

        // Storing the strategy means a later call with the same reference and no timeout chooses
        // NoFetch, even while the pre-cleared status is still UNKNOWN.
        strategyRef.element = fetchStrategy
        if (fetchStrategy is Repository.FetchStrategy.RemoteFetch) {
            val remoteFlow = vehicleFetchFlow(
                dbVehicle = dbVehicle,
                fetchStrategy = fetchStrategy,
                repository = repository,
                query = query,
                forceRefresh = forceRefresh,
                maxAge = maxAge,
                requestId = requestId
            )
            // Remote results pass through collectorRaise, which joins this either block's Raise
            // with the outer collector.
            remoteFlow.collect(EitherEmitCollector(collectorRaise))
        }
    }
    if (result is Either.Left) {
        emitLeft(result.value)
    }
}

// Remote fetch of the vehicle, stored locally; only the (flattened) errors come out.
private fun vehicleFetchFlow(
    dbVehicle: DBVehicle?,
    fetchStrategy: Repository.FetchStrategy.RemoteFetch,
    repository: DefaultVehicleRepository,
    query: String,
    forceRefresh: Boolean,
    maxAge: Duration?,
    requestId: java.util.UUID
): Flow<Either<VehicleRepositoryError, Unit>> = flow {
    // The block runs only when the flow is collected, so nothing is fetched or stored until
    // emitFetchedVehicle collects it.
    VehicleFetchEitherBlock(dbVehicle, fetchStrategy, repository, query, forceRefresh, maxAge, requestId).invoke(this)
}
