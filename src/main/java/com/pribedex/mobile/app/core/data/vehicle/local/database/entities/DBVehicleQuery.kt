/*
 * Room row for a query string saved per user, keyed by a UUID and carrying a total and a
 * last-modified timestamp; DBVehicleQueryCrossRef links each row to vehicle rows.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import java.util.UUID

/**
 * The unique index allows at most one row per user per query text, so inserting a second row with
 * the same user_id and query violates the constraint.
 */
@Entity(
    tableName = DBVehicleQuery.TABLE,
    indices = [Index(value = [DBVehicleQuery.Cols.userId, DBVehicleQuery.Cols.query], unique = true)]
)
data class DBVehicleQuery(
    @PrimaryKey
    @ColumnInfo(name = Cols.id)
    val id: UUID,
    @ColumnInfo(name = Cols.userId)
    val userId: UUID,
    @ColumnInfo(name = Cols.query)
    val query: String,
    @ColumnInfo(name = Cols.total)
    val total: Long,
    @ColumnInfo(name = Cols.lastModified)
    val lastModified: Iso8601Date
) {
    object Cols {
        const val id = "id"
        const val userId = "user_id"
        const val query = "query"
        const val total = "total"
        const val lastModified = "last_modified"
    }

    companion object {
        const val TABLE = "vehicle_query"
    }
}
