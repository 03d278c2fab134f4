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
 * Deletes the relations for uuid before observing, so the DAO flow starts after that delete has
 * been issued.
 */
internal suspend fun FlowCollector<Either<VehicleRepositoryError, List<DBVehicle>>>.collectPinnedVehicles(
    dataSource: DefaultVehicleLocalDataSource,
    uuid: UUID
) {
    dataSource.vehicleDao.deleteUserVehicleCrossRefs(uuid)
    val result =
        dataSource.vehicleDao
            .observeUserVehicles(uuid)

    // either { it } never raises, so every DAO list is emitted as Right. Failures reach the
    // collector only as thrown exceptions.
    emitAll(result.map { either { it } })
}
