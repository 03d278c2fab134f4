/*
 * Fetches one page of vehicles for a user from the remote data source and emits the result into
 * the collector this function extends. The work runs inside an Arrow either block, so an error
 * raised there becomes the block's Left result instead of escaping.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicleList
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either<VehicleRepositoryError, RemoteVehicleList>>.fetchRemoteVehicles(
    dbQuery: DBQueryWithVehiclesAndUserData,
    fetch: Repository.FetchStrategy.RemoteFetch,
    repository: DefaultVehicleRepository,
    userId: String
) {
    val result = either<VehicleRepositoryError, Unit> {
        // Pairs the either block's Raise scope with the outer collector, so the emit below goes to
        // the same collector the caller is collecting.
        val raise = FlowCollectorRaise(this, this@fetchRemoteVehicles)
        // Only a single page of 20 starting at offset 0 is requested, for the three service types
        // listed below; no further pages are fetched here.
        val pageSize = 20
        val serviceTypes = listOf(
            APIServiceTypes.BYPASS,
            APIServiceTypes.PREPASS_PLUS,
            APIServiceTypes.TOLLS
        )
        val remoteVehicleList =
            repository.remoteDataSource.fetchVehicles(pageSize, 0, serviceTypes, userId)
        raise.flowCollector.emit(remoteVehicleList)
    }
    // A raised error is passed on to the collector as a Left
    if (result is Either.Left) {
        emitLeft(result.value)
    }
}
