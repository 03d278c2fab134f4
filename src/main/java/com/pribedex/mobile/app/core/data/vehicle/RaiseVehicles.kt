/*
 * For each local query result, chooses between showing the stored vehicles and fetching from the
 * server, then emits the outcome. raiseVehicles compares the current result's unlinked vehicle ids
 * with those of the last result, which is kept in a shared Ref. It records the chosen strategy in
 * a second Ref for the next call. Errors raised inside the either block are emitted as a Left.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import arrow.core.right
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.data.vehicle.mappers.toPaginatedList
import com.pribedex.mobile.app.core.domain.common.models.PaginatedList
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import java.util.UUID
import kotlin.jvm.internal.Ref
import arrow.core.flatMap
import com.pribedex.mobile.app.core.data.vehicle.mappers.toDBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Either<VehicleRepositoryError, PaginatedList<VehicleWithUserData>>>.raiseVehicles(
    previousFetchStrategy: Ref.ObjectRef<Repository.FetchStrategy?>,
    vehiclesQueryResponse: DBQueryWithVehiclesAndUserData?,
    singleVehicleDbQuery: Ref.ObjectRef<DBQueryWithVehiclesAndUserData?>,
    repository: DefaultVehicleRepository,
    unlinkedVehiclesDbQueryResponse: DBQueryWithVehiclesAndUserData?,
    userId: UUID,
    vehicleFilters: Any?
) = either<VehicleRepositoryError, Unit> {
    with(FlowCollectorRaise(this, this@raiseVehicles)) {
        // Only unlinked vehicles are compared. A missing result gives an empty list, so with no
        // previous result the containsAll check below is true.
        val previousMachIds =
            singleVehicleDbQuery.element?.getUnlinkedVehicles()?.map { VehicleId(it.id.value) } ?: emptyList()
        val newMachIds =
            vehiclesQueryResponse?.getUnlinkedVehicles()?.map { VehicleId(it.id.value) } ?: emptyList()
        // Example: previous ids [A, B] against new ids [A, B, C] give true, but new ids [A] give
        // false. On the first call no strategy is stored yet, so this is false and a fetch
        // follows.
        val sufficientData =
            previousFetchStrategy.element != null && newMachIds.containsAll(previousMachIds)
        // Local data is only served without fetching when every previously known vehicle is still present.
        val fetchStrategy =
            if (sufficientData && vehiclesQueryResponse != null) Repository.FetchStrategy.NoFetch
            else Repository.FetchStrategy.RemoteFetch.BlockingFetch
        // The Ref is updated before any emission or fetch, so the next call compares against this
        // result even if the fetch fails.
        singleVehicleDbQuery.element = vehiclesQueryResponse
        if (fetchStrategy !is Repository.FetchStrategy.RemoteFetch.BlockingFetch) {
            // The !! holds because NoFetch is chosen only when vehiclesQueryResponse is non-null.
            val paginatedListResult = vehiclesQueryResponse!!
                .toPaginatedList()
            emit(paginatedListResult.right())
        }
        // From the second call on, this makes previousFetchStrategy non-null, which sufficientData
        // requires.
        previousFetchStrategy.element = fetchStrategy
        if (fetchStrategy is Repository.FetchStrategy.RemoteFetch) {
            vehiclesFetchFlow(
                vehiclesResultFromDb = vehiclesQueryResponse,
                fetchStrategy = fetchStrategy,
                repository = repository,
                singleVehicleDbResult = unlinkedVehiclesDbQueryResponse,
                userId = userId,
                vehicleFilters = vehicleFilters,
            ).collect(EitherEmitCollector(this))
        }
    }
}.onLeft { emitLeft(it) }

// Fetches the first page for the query and stores it as the query's result; only errors come out.
private fun vehiclesFetchFlow(
    vehiclesResultFromDb: DBQueryWithVehiclesAndUserData?,
    fetchStrategy: Repository.FetchStrategy.RemoteFetch,
    repository: DefaultVehicleRepository,
    singleVehicleDbResult: DBQueryWithVehiclesAndUserData?,
    userId: UUID,
    vehicleFilters: Any?,
): Flow<Either<VehicleRepositoryError, Unit>> = flow {
    // Null filters give an empty string, and that same string is sent to the server and stored
    // with the saved query.
    val query = vehicleFilters?.toString().orEmpty()
    val serviceTypes = listOf(APIServiceTypes.BYPASS, APIServiceTypes.PREPASS_PLUS, APIServiceTypes.TOLLS)
    // flatMap saves only a successful fetch, and a fetch error is emitted unchanged. The local
    // query id, or null when there is no local result, goes to toDBQueryWithVehicles.
    emit(
        repository.remoteDataSource.fetchVehicles(20, 0, serviceTypes, query).flatMap { list ->
            repository.localDataSource.saveQueriedVehicles(
                list.toDBQueryWithVehicles(vehiclesResultFromDb?.query?.id, userId, query, null)
            )
        }
    )
}
