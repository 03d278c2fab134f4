/*
 * Sends a partial cross-reference upsert that carries a pinned update with false for uuid and
 * Vin(vehicleId).
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import com.pribedex.mobile.app.core.domain.vehicle.models.Vin
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRefUpdate
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.UUID

internal suspend fun Raise<VehicleRepositoryError>.unpinVehicleBlock(
    source: DefaultVehicleLocalDataSource,
    uuid: UUID,
    vehicleId: String,
) {
    // It raises nothing itself; a DAO exception propagates and is mapped only if this runs inside
    // a transaction helper.
    source.vehicleDao.partialUpsertUserVehicleCrossRef(
        DBUserVehicleCrossRefUpdate.DBUserVehiclePinnedUpdate(
            uuid,
            Vin(vehicleId),
            false,
        )
    )
}
