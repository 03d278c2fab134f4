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
import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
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
    vehicleQuery: Ref.ObjectRef<DBVehicleQuery?>
) {
    // DB source of truth
    val vehicles = instance.localDataSource.getVehicles(customerUUID)

    // combine emits only once both flows have a value, then re-maps on each change of either.
    // StateFlow drops equal values, so only a different UUID re-emits.
    emitAll(
        preferredVehicleChange.combine(vehicles) { value, either ->
            preferredVehicleMapper(value, either, vehicleQuery)
        }
    )
}

/**
 * Cold flow: nothing runs until it is collected. The same resultRef and stateFlow instances are
 * shared by every collection of one instance.
 */
class PreferredVehicleFlow(
    private val upstream: Flow<*>,
    private val request: Any?,
    private val remoteFetch: Repository.FetchStrategy.RemoteFetch,
    private val vehicleId: UUID,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val repository: DefaultVehicleRepository,
    private val stateFlow: MutableStateFlow<Any?>,
) : Flow<Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>> {
    /**
     * Each collect makes a fresh collector and collects upstream again, so two collections mean
     * two passes over upstream.
     */
    override suspend fun collect(collector: FlowCollector<Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>>) {
        upstream.collect(
            PreferredVehicleCollector(
                downstream = collector,
                request = request,
                remoteFetch = remoteFetch,
                vehicleId = vehicleId,
                resultRef = resultRef,
                repository = repository,
                stateFlow = stateFlow,
            )
        )
    }
}
