/*
 * Connects a lookup result to a vehicle flow collector. The receiver collector re-emits every
 * element of the flow that vehicleEitherFlow builds from the same arguments, so code inside a flow
 * builder can hand off the whole lookup with one call.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Because it is inline, the body is inlined at each call site. strategyRef is passed as the same
 * holder object, so a strategy stored in it downstream is visible to the caller once emitAll
 * returns.
 */
internal suspend inline fun FlowCollector<Either<VehicleRepositoryError, Vehicle>>.collectVehicleEither(
    either: Either<VehicleRepositoryError, DBVehicle>,
    strategyRef: kotlin.jvm.internal.Ref.ObjectRef<Repository.FetchStrategy?>,
    timeout: Duration?,
    vehicleId: String,
    repository: DefaultVehicleRepository,
    query: String,
    forceRefresh: Boolean,
    maxAge: Duration?,
    requestId: java.util.UUID
) {
    emitAll(
        vehicleEitherFlow(
            either = either,
            strategyRef = strategyRef,
            timeout = timeout,
            vehicleId = vehicleId,
            repository = repository,
            query = query,
            forceRefresh = forceRefresh,
            maxAge = maxAge,
            requestId = requestId
        )
    )
}
