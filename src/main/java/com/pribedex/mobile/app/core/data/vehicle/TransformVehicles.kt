/*
 * Public entry that turns one database query result into vehicle list emissions. It runs
 * emitVehicles in its own flow and forwards all it emits. The Ref holders carry the last result
 * and fetch strategy between calls, so comparisons only work when successive calls share the same
 * holders.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.domain.common.models.PaginatedList
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend fun FlowCollector<Either<VehicleRepositoryError, PaginatedList<VehicleWithUserData>>>.transformVehicles(
    vehiclesDbQueryResult: Either<VehicleRepositoryError, DBQueryWithVehiclesAndUserData>,
    previousFetchStrategy: Ref.ObjectRef<Repository.FetchStrategy?>,
    singleVehicleDbResult: Ref.ObjectRef<DBQueryWithVehiclesAndUserData?>,
    repository: DefaultVehicleRepository,
    unlinkedVehiclesDbQueryResponse: DBQueryWithVehiclesAndUserData?,
    userId: UUID,
    vehicleFilters: Any?,
) = emitAll(
    flow {
        // Every argument is passed on unchanged, and emitVehicles handles the error case itself.
        emitVehicles(
            vehiclesDbQueryResult,
            previousFetchStrategy,
            singleVehicleDbResult,
            repository,
            unlinkedVehiclesDbQueryResponse,
            userId,
            vehicleFilters,
        )
    }
)
