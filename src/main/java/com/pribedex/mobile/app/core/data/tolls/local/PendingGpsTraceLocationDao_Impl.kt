/*
 * Room-backed implementation of PendingGpsTraceLocationDao that runs every query against the
 * RoomDatabase passed in. Writes go through an upsert adapter built once in init, which pairs an
 * INSERT with an UPDATE keyed on id. Reads prepare a statement, resolve column indexes by name,
 * and copy each row into a DBPendingGpsTraceLocation. removeByIds wraps the interface's chunking
 * body in a transaction, and each chunk reaches removeChunk, which sizes its IN list to that
 * chunk.
 */
package com.pribedex.mobile.app.core.data.tolls.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.tolls.local.entities.DBPendingGpsTraceLocation
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class PendingGpsTraceLocationDao_Impl(
    __db: RoomDatabase,
  ) : PendingGpsTraceLocationDao {
  private val __db: RoomDatabase

  /**
   * Tries the INSERT first and, when it fails on a key conflict, runs the UPDATE for the same
   * entity instead.
   */
  private val __upsertAdapterOfDBPendingGpsTraceLocation: EntityUpsertAdapter<DBPendingGpsTraceLocation>
  init {
    this.__db = __db
    this.__upsertAdapterOfDBPendingGpsTraceLocation = EntityUpsertAdapter<DBPendingGpsTraceLocation>(object : EntityInsertAdapter<DBPendingGpsTraceLocation>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id; any other id is
      // inserted as given, and a clash with an existing row sends the upsert to the UPDATE path.
      protected override fun createQuery(): String =
          "INSERT INTO `pending_gps_trace_locations` (`id`,`latitude`,`longitude`,`timestamp`,`timezone`,`speed`,`direction`,`locationAccuracy`,`deviceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 9 must follow the column order of the INSERT text above.
      protected override fun bind(statement: SQLiteStatement, entity: DBPendingGpsTraceLocation) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindDouble(2, entity.latitude)
        statement.bindDouble(3, entity.longitude)
        statement.bindLong(4, entity.timestamp)
        statement.bindLong(5, entity.timezone.toLong())
        statement.bindDouble(6, entity.speed.toDouble())
        statement.bindDouble(7, entity.direction.toDouble())
        statement.bindDouble(8, entity.locationAccuracy)
        statement.bindText(9, entity.deviceId)
      }
    }, object : EntityDeleteOrUpdateAdapter<DBPendingGpsTraceLocation>() {
      protected override fun createQuery(): String =
          "UPDATE `pending_gps_trace_locations` SET `id` = ?,`latitude` = ?,`longitude` = ?,`timestamp` = ?,`timezone` = ?,`speed` = ?,`direction` = ?,`locationAccuracy` = ?,`deviceId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBPendingGpsTraceLocation) {
        val _tmpid: Long = entity.id.toLong()
        statement.bindLong(1, _tmpid)
        statement.bindDouble(2, entity.latitude)
        statement.bindDouble(3, entity.longitude)
        statement.bindLong(4, entity.timestamp)
        statement.bindLong(5, entity.timezone.toLong())
        statement.bindDouble(6, entity.speed.toDouble())
        statement.bindDouble(7, entity.direction.toDouble())
        statement.bindDouble(8, entity.locationAccuracy)
        statement.bindText(9, entity.deviceId)
        // The id is bound twice: at position 1 it rewrites the id column with the same value, and
        // at position 10 it selects the row in the WHERE clause.
        statement.bindLong(10, _tmpid)
      }
    })
  }

  /**
   * Runs as a write inside a transaction, so the insert attempt and any fallback update commit
   * together.
   */
  public override suspend fun upsert(location: DBPendingGpsTraceLocation): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDBPendingGpsTraceLocation.upsert(_connection, location)
  }

  /**
   * removeByIds calls this with at most MAX_IN_CLAUSE ids. The SQL is rebuilt on each call because
   * the placeholder count must equal ids.size.
   */
  public override suspend fun removeChunk(ids: List<Long>) {
    val _stmtSql: String = buildString {
      append("DELETE FROM pending_gps_trace_locations WHERE id IN (")
      val _inputSize: Int = ids.size
      // For example, three ids give "?,?,?", which produces DELETE ... WHERE id IN (?,?,?).
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_stmtSql).use { _stmt ->
        var _argIndex: Int = 1
        // Bind indexes start at 1, so the first id goes to index 1 and the rest follow in list
        // order.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      }
    }
  }

  /**
   * Read-only, with no transaction. With no ORDER BY, rows come back in whatever order SQLite
   * returns them, and an empty table gives an empty list.
   */
  public override suspend fun getAll(): List<DBPendingGpsTraceLocation> = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM pending_gps_trace_locations"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
      val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
      val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
      val _columnIndexOfLocationAccuracy: Int = getColumnIndexOrThrow(_stmt, "locationAccuracy")
      val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
      val _result: MutableList<DBPendingGpsTraceLocation> = mutableListOf()
      while (_stmt.step()) {
        val _item: DBPendingGpsTraceLocation
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpTimezone: Int
        _tmpTimezone = _stmt.getLong(_columnIndexOfTimezone).toInt()
        val _tmpSpeed: Double
        // Speed is stored as a double and read back at full precision.
        _tmpSpeed = _stmt.getDouble(_columnIndexOfSpeed)
        val _tmpDirection: Double
        _tmpDirection = _stmt.getDouble(_columnIndexOfDirection)
        val _tmpLocationAccuracy: Double
        _tmpLocationAccuracy = _stmt.getDouble(_columnIndexOfLocationAccuracy)
        val _tmpDeviceId: String
        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
        // The arguments are positional, so their order must match the entity constructor's
        // parameter order.
        _item =
            DBPendingGpsTraceLocation(_tmpId.toInt(),_tmpLatitude,_tmpLongitude,_tmpTimestamp,_tmpTimezone.toLong(),_tmpSpeed.toDouble(),_tmpDirection.toDouble(),_tmpLocationAccuracy,_tmpDeviceId)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Runs the interface's default chunking body through the super call inside one transaction, so a
   * failure in any chunk rolls back the chunks already deleted.
   */
  public override suspend fun removeByIds(ids: ArrayList<Long>): Unit =
      performInTransactionSuspending(__db) {
    super@PendingGpsTraceLocationDao_Impl.removeByIds(ids)
  }

  public companion object {
    /**
     * Reports that this DAO needs no type converters.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
