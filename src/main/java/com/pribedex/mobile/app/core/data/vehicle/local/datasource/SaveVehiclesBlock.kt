/*
 * Upserts a whole list of vehicles for one UUID in a single DAO call. Exceptions are left to the
 * caller.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import java.util.UUID

private suspend fun DefaultVehicleLocalDataSource.saveVehiclesBlock(
    uuid: UUID,
    vehicles: List<DBVehicle>,
) {
    vehicleDao.upsertUserVehicles(uuid, vehicles)
}
