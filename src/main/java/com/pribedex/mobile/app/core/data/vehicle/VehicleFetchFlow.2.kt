package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBPreClearedStatus
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.mappers.toVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector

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
            // With nothing cached, nothing is emitted before the blocking remote fetch.
            dbVehicle == null -> Repository.FetchStrategy.RemoteFetch.BlockingFetch
            timeout == null && (dbVehicle.preClearedStatus != DBPreClearedStatus.UNKNOWN || strategy != null) -> Repository.FetchStrategy.NoFetch
            else -> Repository.FetchStrategy.RemoteFetch.BackgroundFetch
        }

        // For NoFetch and BackgroundFetch the cached vehicle is emitted first, so callers see data
        // before any network result.
        if (fetchStrategy !is Repository.FetchStrategy.RemoteFetch.BlockingFetch) {
            val emission = either<VehicleRepositoryError, Vehicle> {
                val vehicle = dbVehicle ?: raise(VehicleRepositoryError.VehicleNotFoundError(vehicleId))
                vehicle.toVehicle()
            }
            emit(emission)
        }

        // Stored before fetching, so a later database emission sees a non-null strategy and,
        // without a timeout, is served with NoFetch.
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
            // Remote results go through collectorRaise, so an error raised there ends this either
            // block and is emitted as a Left below.
            remoteFlow.collect(EitherEmitter(collectorRaise))
        }
    }
    // The Left follows any values already emitted, such as the cached vehicle.
    if (result is Either.Left) {
        emitLeft(result.value)
    }
}
