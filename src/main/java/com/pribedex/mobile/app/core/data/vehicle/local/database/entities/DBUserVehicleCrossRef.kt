package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin

// region VehicleQuery Database Entities
/**
 * Defines the relation modelling the links between users and vehicles.
 *
 * Also holds additional information about the relation, namely whether
 * a user has pinned or selected the vehicle.
 */
@SuppressLint("NonUniqueTableName")
@Entity(
  tableName = DBUserVehicleCrossRef.TABLE,
  primaryKeys = [DBUserVehicleCrossRef.Table.Cols.userId, DBUserVehicleCrossRef.Table.Cols.vehicleId],
  foreignKeys = [
    ForeignKey(
      entity = DBVehicle::class,
      parentColumns = [DBVehicle.Cols.id],
      childColumns = [DBUserVehicleCrossRef.Table.Cols.vehicleId],
      onUpdate = ForeignKey.CASCADE,
      onDelete = ForeignKey.CASCADE,
    ),
  ])
/**
 * The composite key allows one row per user and vehicle pair, so inserting an existing pair with
 * OR IGNORE writes nothing. Each key column is indexed on its own for lookups from either side.
 */
data class DBUserVehicleCrossRef(
  @ColumnInfo(
    name = Cols.userId,
    index = true)
  val userId: UserId,

  @ColumnInfo(
    name = Cols.vehicleId,
    index = true)
  val vehicleId: Vin,

  @ColumnInfo(name = Cols.isPinned)
  val isPinned: Boolean,

  @ColumnInfo(name = Cols.isSelected)
  val isSelected: Boolean,
) {
  /**
   * These names must stay in step with the hand-written SQL in CrossRefWriter and with the
   * Relation annotations.
   */
  companion object Table {
    const val TABLE = "user_vehicle_cross_ref"
    object Cols {
      const val userId = "user_id"
      const val vehicleId = "vehicle_id"
      const val isPinned = "is_pinned"
      const val isSelected = "is_selected"
    }
  }
}
// endregion
