/*
 * Builds the preferred-vehicle stream from the locally stored vehicles and a UUID trigger.
 * collectPreferredVehicle combines the trigger with the local vehicle list and pairs each list
 * with the query held in a shared reference. getPreferredVehicle creates that reference, the
 * trigger and a fetch-strategy reference, and passes each local result to PreferredVehicleMapFlow.
 * PreferredVehicleFlow runs remote results through PreferredVehicleEmitter, which saves them,
 * replaces the query and bumps the trigger, so the combined stream emits again.
 */
package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQuery
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicleList
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.libs.utility.eitherFlow
import java.util.Date
import kotlin.Unit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Preferred vehicle flow combines preferred vehicle changes with the locally
 * stored vehicles.
 */
internal suspend fun FlowCollectorRaise<VehicleRepositoryError, DBQueryWithVehicles>.collectPreferredVehicle(
    preferredVehicleChange: MutableStateFlow<UUID>,
    instance: DefaultVehicleRepository,
    customerUUID: UUID,
    vehicleQuery: Ref.ObjectRef<Any?>
) {
    // DB source of truth
    val vehicles = instance.localDataSource.getVehicles(customerUUID).map { Either.Right(it) }

    // combine waits until both sources have a value. The state flow always has one, so the first
    // result comes with the first local read. Later results come whenever either the list or the
    // trigger changes.
    emitAll(
        preferredVehicleChange.combine(vehicles) { value, either ->
            preferredVehicleMapper(value, either, vehicleQuery)
        }
    )
}

/**
 * The user's one stored vehicle, or null: the stored vehicles, refreshed once from remote when fewer
 * than two are stored. Emits again whenever the stored vehicles change.
 */
internal fun DefaultVehicleRepository.getPreferredVehicle(userId: UUID): Flow<Either<VehicleRepositoryError, Vehicle?>> {
    // Placeholder query for the first local read. Each successful remote fetch replaces it.
    val vehicleQuery = Ref.ObjectRef<Any?>().apply { element = DBVehicleQuery(UUID.randomUUID(), userId, "", 0, Iso8601Date(Date(0L))) }
    // The starting value is not used for anything. Each new UUID that the emitter sets maps the
    // same vehicle list again with the current query.
    val preferredVehicleChange = MutableStateFlow(UUID.randomUUID())
    // This starts null and is shared by every PreferredVehicleMapFlow call, so whatever is kept in
    // it lasts across local emissions.
    val fetchStrategyRef = Ref.ObjectRef<Repository.FetchStrategy?>()
    // transformLatest cancels the work for an older local value when a newer one arrives. catch
    // sees only exceptions from the stages above it and passes them to PreferredVehicleRecoverFlow
    // with a handler that calls handlePreferredVehicleError.
    return eitherFlow<VehicleRepositoryError, DBQueryWithVehicles> { collectPreferredVehicle(preferredVehicleChange, this@getPreferredVehicle, userId, vehicleQuery) }
        .transformLatest { local -> PreferredVehicleMapFlow(local, fetchStrategyRef, this@getPreferredVehicle, userId, vehicleQuery, preferredVehicleChange) }
        .catch { cause -> PreferredVehicleRecoverFlow({ handlePreferredVehicleError(it) }, cause) }
}

class PreferredVehicleFlow(
    private val upstream: Flow<Either<VehicleRepositoryError, RemoteVehicleList>>,
    private val request: Any?,
    private val remoteFetch: Repository.FetchStrategy.RemoteFetch,
    private val vehicleId: UUID,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val repository: DefaultVehicleRepository,
    private val stateFlow: MutableStateFlow<UUID>,
) : Flow<Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>> {
    /**
     * Each collection makes a new emitter. request must be a DBQueryWithVehicles or the cast
     * throws, and vehicleId is passed on as the customer UUID used for saving.
     */
    override suspend fun collect(collector: FlowCollector<Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>>) {
        upstream.collect(
            PreferredVehicleEmitter(
                collector = collector,
                value = request as DBQueryWithVehicles,
                fetchStrategy = remoteFetch,
                customerUUID = vehicleId,
                vehicleQuery = resultRef,
                repository = repository,
                preferredVehicleChange = stateFlow,
            )
        )
    }
}
