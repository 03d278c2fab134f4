/*
 * Joins a vehicle query row with its vehicles through the query cross ref table and with the
 * user's cross refs matched on user id, and can pick out vehicles lacking link data.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class DBQueryWithVehiclesAndUserData (
    @Embedded val query: DBVehicleQuery,

    @Relation(
        parentColumn = DBVehicleQuery.Cols.id,
        entity = DBVehicle::class, entityColumn = DBVehicle.Cols.id,
        associateBy = Junction(DBVehicleQueryCrossRef::class))
    val vehicles: List<DBVehicle>,

    @Relation(
        parentColumn = DBUserVehicleCrossRef.Table.Cols.userId,
        entity = DBUserVehicleCrossRef::class, entityColumn = DBUserVehicleCrossRef.Table.Cols.userId)
    val userData: List<DBUserVehicleCrossRef>
) {
    /**
     * A vehicle counts as unlinked unless both accountNumber and transponderNumber are non-null;
     * one set with the other null is still unlinked, and an empty vehicle list gives an empty
     * result.
     */
    fun getUnlinkedVehicles(): ArrayList<DBVehicle> {
        val unlinkedVehicles = ArrayList<DBVehicle>()
        vehicles.forEach { item ->
            if (!(item.accountNumber != null && item.transponderNumber != null)) {
                unlinkedVehicles.add(item)
            }
        }
        return unlinkedVehicles
    }
}
