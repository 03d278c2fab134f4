/*
 * Binds one user-to-vehicle link into a plain INSERT on user_vehicle_cross_ref, filling the four
 * placeholders in column order. The statement has no conflict clause, so a conflict uses SQLite's
 * default ABORT rather than being ignored.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRef
import java.util.UUID

class PlainUserVehicleCrossRefInsertAdapter : EntityInsertAdapter<DBUserVehicleCrossRef>() {
    override fun createQuery(): String =
        "INSERT INTO `user_vehicle_cross_ref` (`user_id`,`vehicle_id`,`is_pinned`,`is_selected`) VALUES (?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: DBUserVehicleCrossRef) {
        val userId: UUID? = entity.userId.uuid
        // A null user id or vehicle id throws IllegalStateException via error() before that value
        // is bound, so the insert is abandoned.
        if (userId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'UserId' to a NOT NULL column.")
        }
        val serializedUserId: String? = UUIDSerializer.serialize(userId)
        if (serializedUserId == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, serializedUserId)
        }
        val vehicleId: String? = entity.vehicleId.value
        if (vehicleId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'Vin' to a NOT NULL column.")
        }
        statement.bindText(2, vehicleId)
        // Booleans are stored as integers, 1 for true and 0 for false.
        statement.bindLong(3, if (entity.isPinned) 1L else 0L)
        statement.bindLong(4, if (entity.isSelected) 1L else 0L)
    }
}
