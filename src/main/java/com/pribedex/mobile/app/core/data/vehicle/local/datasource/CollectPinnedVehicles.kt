/*
 * Wraps each list from the DAO's pinned-vehicle stream as a success value and forwards it to the
 * calling collector. Errors are handled separately by handlePinnedVehiclesError.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Emits the vehicles that the user uuid has pinned, again on every change.
 */
internal suspend fun FlowCollector<Either<VehicleRepositoryError, List<DBVehicle>>>.collectPinnedVehicles(
    dataSource: DefaultVehicleLocalDataSource,
    uuid: UUID
) {
    val result =
        dataSource.vehicleDao
            .observePinnedUserVehicles(uuid)

    // Nothing inside either raises, so every list becomes a Right. emitAll suspends until the DAO
    // flow completes or collection is cancelled.
    emitAll(result.map { either { it } })
}
