/*
 * Runs one of the dao's relation loads on a fixed connection for a map passed in later. It picks
 * the cross-ref load in mode 0 and the vehicle load in any other mode.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRef
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle

/**
 * Shared relation-map loader: fills the given map with user data (mode 0) or vehicles.
 */
class RelationMapLoader(
    val dao: VehicleDao_Impl,
    val connection: SQLiteConnection,
    val mode: Int,
) : Function1<ArrayMap<String, *>, Unit> {
  /**
   * The casts are unchecked because generics are erased, so a map holding the wrong list type
   * passes here and fails only where its elements are used.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(_tmpMap: ArrayMap<String, *>) {
    when (mode) {
      0 -> dao.loadUserVehicleCrossRefs(connection, _tmpMap as ArrayMap<String, MutableList<DBUserVehicleCrossRef>>)
      else -> dao.loadVehiclesForQueries(connection, _tmpMap as ArrayMap<String, MutableList<DBVehicle>>)
    }
  }
}
