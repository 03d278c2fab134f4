/*
 * Upserts one vehicle for the given UUID through vehicleDao. Exceptions pass to the caller without
 * mapping.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import java.util.UUID

private suspend fun DefaultVehicleLocalDataSource.saveVehicleBlock(
    uuid: UUID,
    vehicle: DBVehicle,
) {
    vehicleDao.upsertUserVehicle(uuid, vehicle)
}
