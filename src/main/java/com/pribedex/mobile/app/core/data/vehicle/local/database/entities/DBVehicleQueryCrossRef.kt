/*
 * Room join table that links vehicles to queries many to many, where each row pairs one DBVehicle
 * id with one DBVehicleQuery id. The composite primary key stores each pair at most once. The
 * cascading foreign keys delete a link when either parent row is deleted and rewrite it when a
 * parent id changes.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin
import java.util.UUID

@Entity(
    tableName = DBVehicleQueryCrossRef.TABLE,
    primaryKeys = [DBVehicleQueryCrossRef.Cols.vehicleId, DBVehicleQueryCrossRef.Cols.queryId],
    foreignKeys = [
        ForeignKey(
            entity = DBVehicle::class,
            parentColumns = [DBVehicle.Cols.id],
            childColumns = [DBVehicleQueryCrossRef.Cols.vehicleId],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = DBVehicleQuery::class,
            parentColumns = [DBVehicleQuery.Cols.id],
            childColumns = [DBVehicleQueryCrossRef.Cols.queryId],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
        ),
    ]
)
/**
 * Each column gets its own index, so lookups from either parent, including cascade checks, need
 * not scan the whole table; where foreign keys are enforced, both parent rows must exist before a
 * link is inserted.
 */
data class DBVehicleQueryCrossRef(
    @ColumnInfo(name = Cols.vehicleId, index = true)
    val vehicleId: Vin,
    @ColumnInfo(name = Cols.queryId, index = true)
    val queryId: UUID,
) {
    object Cols {
        const val vehicleId = "vehicle_id"
        const val queryId = "vehicle_query_id"
    }

    companion object {
        const val TABLE = "vehicle_query_cross_ref"
    }
}
