/*
 * Requests vehicles from the remote source and sends the response downstream. The work runs in an
 * either block whose raise is paired with this collector in a FlowCollectorRaise. Any error raised
 * there is emitted as a Left after the block ends.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicleList
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

/**
 * Triggers remote fetch.
 */
internal suspend fun FlowCollector<Either<VehicleRepositoryError, RemoteVehicleList>>.fetchPreferredVehicle(
    value: Any?,
    fetchStrategy: Repository.FetchStrategy.RemoteFetch,
    repository: DefaultVehicleRepository,
) {
    // An error raised inside ends the block and reaches onLeft, which emits it. A successful block
    // emits nothing further.
    arrow.core.raise.either {
        with(FlowCollectorRaise<VehicleRepositoryError, RemoteVehicleList>(this, this@fetchPreferredVehicle)) {
            // The cast throws ClassCastException, before any request is made, when value is not a
            // DBQueryWithVehicles.
            val dbSource = value as DBQueryWithVehicles
            // The request is fixed: one vehicle at offset 0, three service types and an empty query.
            repository.remoteDataSource.fetchVehicles(
                limit = 1,
                offset = 0,
                serviceTypes = listOf(
                    APIServiceTypes.BYPASS,
                    APIServiceTypes.PREPASS_PLUS,
                    APIServiceTypes.TOLLS,
                ),
                query = ""
            ).let { emit(it) }
        }
    }
        .onLeft { emitLeft(it) }
}
