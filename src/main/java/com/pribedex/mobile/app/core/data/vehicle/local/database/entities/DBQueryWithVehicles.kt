package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Query model containing a collection of vehicles
 * matching or related to the query.
 */
data class DBQueryWithVehicles(
  @Embedded val query: DBVehicleQuery,
  @Relation(
    parentColumn = DBVehicleQuery.Cols.id,
    entity = DBVehicle::class,
    entityColumn = DBVehicle.Cols.id,
    associateBy = Junction(DBVehicleQueryCrossRef::class)
  )
  val vehicles: List<DBVehicle>,
)
