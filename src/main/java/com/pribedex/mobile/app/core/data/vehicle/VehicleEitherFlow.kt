/*
 * Turns the outcome of a database vehicle read into a cold flow of domain results. A Right value
 * goes to emitFetchedVehicle, together with the fetch options and the shared strategy holder. A
 * Left error is emitted once as a Left and the flow completes.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * No work starts when this is called. Each collection of the returned flow runs the branch again
 * against the same either and the same strategyRef holder.
 */
internal fun vehicleEitherFlow(
    either: Either<VehicleRepositoryError, DBVehicle>,
    strategyRef: kotlin.jvm.internal.Ref.ObjectRef<Repository.FetchStrategy?>,
    timeout: Duration?,
    vehicleId: String,
    repository: DefaultVehicleRepository,
    query: String,
    forceRefresh: Boolean,
    maxAge: Duration?,
    requestId: java.util.UUID
): Flow<Either<VehicleRepositoryError, Vehicle>> = flow {
    // Only the Right branch reaches emitFetchedVehicle. For a Left, the timeout, maxAge,
    // forceRefresh and request values are ignored and exactly one element is emitted.
    when (either) {
        is Either.Right -> {
            val dbVehicle = either.value
            emitAll(flow {
                emitFetchedVehicle(
                    dbVehicle = dbVehicle,
                    strategyRef = strategyRef,
                    vehicleId = vehicleId,
                    timeout = timeout,
                    repository = repository,
                    query = query,
                    forceRefresh = forceRefresh,
                    maxAge = maxAge,
                    requestId = requestId
                )
            })
        }
        is Either.Left -> emitLeft(either.value)
    }
}
