/*
 * Turns one local database query result into items for the vehicle list flow. A database error
 * goes straight to the collector through emitLeft. A successful result is unwrapped and handed to
 * raiseVehicles, and everything it emits is forwarded here in order. The two Ref holders pass
 * through untouched, so raiseVehicles can read and update them.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.domain.common.models.PaginatedList
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Either<VehicleRepositoryError, PaginatedList<VehicleWithUserData>>>.emitVehicles(
    vehiclesDbQueryResult: Either<VehicleRepositoryError, DBQueryWithVehiclesAndUserData>,
    previousFetchStrategy: Ref.ObjectRef<Repository.FetchStrategy?>,
    singleVehicleDbResult: Ref.ObjectRef<DBQueryWithVehiclesAndUserData?>,
    repository: DefaultVehicleRepository,
    unlinkedVehiclesDbQueryResponse: DBQueryWithVehiclesAndUserData?,
    userId: UUID,
    vehicleFilters: Any?,
) = when (vehiclesDbQueryResult) {
    is Either.Left -> emitLeft(vehiclesDbQueryResult.value)
    is Either.Right -> emitAll(
        flow {
            // raiseVehicles gets the plain query value rather than an Either. Running it inside a
            // fresh flow with emitAll sends each of its items to this collector in the order
            // produced.
            raiseVehicles(
                previousFetchStrategy,
                vehiclesDbQueryResult.value,
                singleVehicleDbResult,
                repository,
                unlinkedVehiclesDbQueryResponse,
                userId,
                vehicleFilters,
            )
        }
    )
}
