/*
 * Replaces a user's stored vehicle query with a new one, and takes the user id from the new query.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles

internal suspend fun DefaultVehicleLocalDataSource.saveQueriedVehiclesBlock(
  vehicles: DBQueryWithVehicles
) {
  val query = vehicles.query
  // The deletes come first so that they do not remove the rows the upsert writes.
  vehicleDao.deleteUserVehicleQueries(userId = query.userId)
  vehicleDao.deleteUserVehicleCrossRefs(userId = query.userId)
  vehicleDao.upsertQueriedVehicles(vehicles)
}
