/*
 * Builds a full-row UPDATE for a user-to-vehicle link, keyed on the pair (user_id, vehicle_id).
 * bind fills the four SET values, then repeats the same user and vehicle ids in placeholders 5 and
 * 6. The WHERE clause therefore finds the row whose key equals the entity's own key, and only
 * is_pinned and is_selected can actually change.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRef
import java.util.UUID

class UserVehicleCrossRefUpdateAdapter : EntityDeleteOrUpdateAdapter<DBUserVehicleCrossRef>() {
    override fun createQuery(): String =
        "UPDATE `user_vehicle_cross_ref` SET `user_id` = ?,`vehicle_id` = ?,`is_pinned` = ?,`is_selected` = ? WHERE `user_id` = ? AND `vehicle_id` = ?"

    override fun bind(statement: SQLiteStatement, entity: DBUserVehicleCrossRef) {
        // The vehicle id is read first but checked only after the user id has been bound; either
        // one being null throws IllegalStateException.
        val vehicleId: String? = entity.vehicleId.value
        val userId: UUID? = entity.userId.uuid
        if (userId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'UserId' to a NOT NULL column.")
        }
        val serializedUserId: String? = UUIDSerializer.serialize(userId)
        if (serializedUserId == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, serializedUserId)
        }
        if (vehicleId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'Vin' to a NOT NULL column.")
        }
        statement.bindText(2, vehicleId)
        statement.bindLong(3, if (entity.isPinned) 1L else 0L)
        statement.bindLong(4, if (entity.isSelected) 1L else 0L)
        // The user id is serialized again for the WHERE clause. If the serializer returns null,
        // NULL is bound, and the WHERE then matches no row because NULL = NULL is not true in SQL.
        val serializedUserIdKey: String? = UUIDSerializer.serialize(userId)
        if (serializedUserIdKey == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, serializedUserIdKey)
        }
        statement.bindText(6, vehicleId)
    }
}
