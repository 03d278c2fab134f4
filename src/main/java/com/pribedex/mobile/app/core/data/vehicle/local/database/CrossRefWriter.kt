/*
 * Persists user-vehicle cross refs on a Room connection in one of three ways chosen by mode: an
 * update keyed on the user and vehicle ids, a batch upsert, or an insert that ignores conflicts.
 * The update and insert paths each walk the item list once with a single prepared statement. The
 * update path skips null items and the insert path records them. Only the insert path returns
 * data, a list of row ids.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database

import androidx.room.EntityUpsertAdapter
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRef

// Writes user-vehicle cross refs: mode 0 updates them, mode 1 hands them to the batch
// adapter, any other mode inserts them (ignoring conflicts) and returns the row ids.
class CrossRefWriter(
    val dao: VehicleDao_Impl,
    val items: ArrayList<DBUserVehicleCrossRef?>,
    val mode: Int,
) : Function1<SQLiteConnection, Any> {
  /**
   * Returns Unit for modes 0 and 1 and a MutableList<Long> otherwise, so callers must cast the
   * result according to the mode they passed.
   */
  override fun invoke(_connection: SQLiteConnection): Any {
    when (mode) {
      0 -> {
        val _sql: String =
            "UPDATE OR ABORT `user_vehicle_cross_ref` SET `user_id` = ?,`vehicle_id` = ?,`is_pinned` = ?,`is_selected` = ? WHERE `user_id` = ? AND `vehicle_id` = ?"
        // The statement is prepared once and closed by use when the loop ends or throws; reset
        // after each step lets it run again with the next item's values.
        _connection.prepare(_sql).use { _stmt ->
          for (_item: DBUserVehicleCrossRef? in items) {
            if (_item != null) {
              bindKeyUpdate(_stmt, _item)
              PlainUserVehicleCrossRefInsertAdapter().bind(_stmt, _item)
              _stmt.step()
              _stmt.reset()
              getTotalChangedRows(_connection)
            }
          }
        }
        return Unit
      }
      1 -> {
        // Null items are dropped first; Room's upsert adapter inserts each entity and falls back
        // to the update adapter when the insert hits a unique-key conflict.
        EntityUpsertAdapter(PlainUserVehicleCrossRefInsertAdapter(), UserVehicleCrossRefUpdateAdapter())
            .upsert(_connection, items.filterNotNull())
        return Unit
      }
      else -> {
        val _result: MutableList<Long> = mutableListOf()
        val _sql: String =
            "INSERT OR IGNORE INTO `user_vehicle_cross_ref` (`user_id`,`vehicle_id`,`is_pinned`,`is_selected`) VALUES (?,?,?,?)"
        _connection.prepare(_sql).use { _stmt ->
          for (_item: DBUserVehicleCrossRef? in items) {
            if (_item != null) {
              PlainUserVehicleCrossRefInsertAdapter().bind(_stmt, _item)
              _stmt.step()
              _stmt.reset()
              val _result_1: Long
              _result_1 = getLastInsertedRowId(_connection)
              _result.add(_result_1)
            } else {
              // A null item still gets an entry of -1, so the returned list has one id per input
              // position; for items [a, null, b] it has three entries with -1 in the middle.
              _result.add(-1L)
            }
          }
        }
        return _result
      }
    }
  }

  // Binds the key pair twice: once as the new values, once as the WHERE key.
  private fun bindKeyUpdate(_stmt: SQLiteStatement, _item: DBUserVehicleCrossRef) {
    val _userId: String? = UUIDSerializer.serialize(_item.userId.uuid)
    // For index 1 the pair lands on placeholders 1 and 2 (the SET values), and for index 5 on
    // placeholders 5 and 6 (the WHERE key).
    for (_index in listOf(1, 5)) {
      // A null serialized user id is bound as SQL NULL rather than as text.
      if (_userId == null) _stmt.bindNull(_index) else _stmt.bindText(_index, _userId)
      _stmt.bindText(_index + 1, _item.vehicleId.value)
    }
  }
}
