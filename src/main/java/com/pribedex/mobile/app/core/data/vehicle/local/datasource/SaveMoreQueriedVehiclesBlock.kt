/*
 * Adds the rows of a queried-vehicles result through vehicleDao.upsertQueriedVehicles and leaves
 * rows already stored in place.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles

internal suspend fun DefaultVehicleLocalDataSource.saveMoreQueriedVehiclesBlock(
  vehicles: DBQueryWithVehicles
) {
  vehicleDao.upsertQueriedVehicles(vehicles)
}
