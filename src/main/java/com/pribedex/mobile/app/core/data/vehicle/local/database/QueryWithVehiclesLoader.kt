/*
 * Reads the vehicle_query row for a user id and query text and builds a query model with its
 * related vehicles and, in mode 0, the user's cross refs. It works in two passes over one prepared
 * statement. The first steps through every result row to collect relation keys into ArrayMaps of
 * empty lists, and the dao then fills those maps. After a reset, the second pass reads only the
 * first row and attaches the lists stored under its keys. The statement is closed in finally on
 * every path, including the errors raised for unreadable non-null columns.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.common.serializers.Iso8601DateSerializer
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRef
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQuery
import java.util.UUID

// Loads the vehicle query for a user id and query text together with:
// - query metadata
// - linked vehicles
// - matching user-vehicle relation data (mode 0 only)
class QueryWithVehiclesLoader(
    val userId: UUID,
    val query: String,
    val dao: VehicleDao_Impl,
    val mode: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * Returns DBQueryWithVehiclesAndUserData in mode 0, DBQueryWithVehicles in any other mode, or
   * null when no row matches.
   */
  override fun invoke(_connection: SQLiteConnection): Any? {
    val _stmtSql: String = "SELECT * FROM vehicle_query WHERE user_id = ? AND `query` = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    try {
      var _argIndex: Int = 1
      val _tmpInput: UUID = userId
      val _tmpOutput: String? = UUIDSerializer.serialize(_tmpInput)
      // If the serializer gives null, the parameter is bound as NULL, and since user_id = NULL is
      // never true in SQL the query then finds no row and the result is null.
      if (_tmpOutput == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpOutput)
      }
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      // Column positions are looked up by name once, before any stepping; getColumnIndexOrThrow
      // throws if the result lacks any of these five columns.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfQuery: Int = getColumnIndexOrThrow(_stmt, "query")
      val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
      val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "last_modified")
      return when (mode) {
        0 -> {
          // Vehicles are keyed by query id and cross refs by user id; each key starts with an
          // empty list, so every key read in the second pass has an entry before the dao loads
          // run.
          val _collectionVehicles: ArrayMap<String, MutableList<DBVehicle>> = ArrayMap()
          val _collectionCrossRef: ArrayMap<String, MutableList<DBUserVehicleCrossRef>> =
              ArrayMap()
          // This first pass visits every matching row, not just the first, and containsKey keeps
          // one list per distinct key.
          while (_stmt.step()) {
            val _tmpKey: String = _stmt.getText(_columnIndexOfId)
            if (!_collectionVehicles.containsKey(_tmpKey)) {
              _collectionVehicles.put(_tmpKey, mutableListOf())
            }
            val _tmpKey_1: String = _stmt.getText(_columnIndexOfUserId)
            if (!_collectionCrossRef.containsKey(_tmpKey_1)) {
              _collectionCrossRef.put(_tmpKey_1, mutableListOf())
            }
          }
          // Reset rewinds the statement so the second pass can step again from the first row with
          // the same bound parameters.
          _stmt.reset()
          // Both loads must run before the second pass, because the lists taken from the maps
          // there are whatever the dao left under each key.
          dao.loadVehiclesForQueries(_connection, _collectionVehicles)
          dao.loadUserVehicleCrossRefs(_connection, _collectionCrossRef)
          // Only the first row is mapped; if several rows share this user and query, the rest only
          // contributed keys.
          if (_stmt.step()) {
            val _tmpId: UUID
            val _tmpText: String? = if (_stmt.isNull(_columnIndexOfId)) null else
                _stmt.getText(_columnIndexOfId)
            val _tmpInput_1: String? = _tmpText
            val _tmpOutput_1: UUID? = UUIDSerializer.deserialize(_tmpInput_1)
            // A NULL id column, or any text the serializer maps to null, ends with an
            // IllegalStateException from error.
            if (_tmpOutput_1 == null) {
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
              _tmpId = _tmpOutput_1
            }
            val _tmpUserId: UUID
            val _tmpText_1: String? = if (_stmt.isNull(_columnIndexOfUserId)) null else
                _stmt.getText(_columnIndexOfUserId)
            val _tmpInput_2: String? = _tmpText_1
            val _tmpOutput_2: UUID? = UUIDSerializer.deserialize(_tmpInput_2)
            if (_tmpOutput_2 == null) {
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
              _tmpUserId = _tmpOutput_2
            }
            val _tmpQuery: String
            _tmpQuery = _stmt.getText(_columnIndexOfQuery)
            val _tmpTotal: Long
            _tmpTotal = _stmt.getLong(_columnIndexOfTotal)
            val _tmpJsonLastModified: String?
            _tmpJsonLastModified = if (_stmt.isNull(_columnIndexOfLastModified)) null else
                _stmt.getText(_columnIndexOfLastModified)
            // last_modified is stored as text and decoded through Iso8601DateSerializer; a NULL
            // column or a null decode result throws, because the query model needs a non-null
            // date.
            val _tmpIso8601Date: Iso8601Date? = Iso8601DateSerializer.fromJson(_tmpJsonLastModified)
            if (_tmpIso8601Date == null) {
              error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
            }
            // Since error returns Nothing, the date is smart-cast to non-null here for the
            // constructor.
            val _tmpQuery_1: DBVehicleQuery = DBVehicleQuery(_tmpId, _tmpUserId, _tmpQuery, _tmpTotal,
                _tmpIso8601Date)
            val _tmpVehiclesCollection: MutableList<DBVehicle>
            val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
            // getValue would throw on a missing key, but the first pass already put this row's id
            // in the map.
            _tmpVehiclesCollection = _collectionVehicles.getValue(_tmpKey_2)
            val _tmpUserDataCollection: MutableList<DBUserVehicleCrossRef>
            val _tmpKey_3: String = _stmt.getText(_columnIndexOfUserId)
            // Cross refs are looked up by the row's user_id rather than its id, matching the
            // userData relation's parent column.
            _tmpUserDataCollection = _collectionCrossRef.getValue(_tmpKey_3)
            DBQueryWithVehiclesAndUserData(_tmpQuery_1, _tmpVehiclesCollection,
                _tmpUserDataCollection)
          } else {
            // No matching row gives null rather than an exception.
            null
          }
        }
        else -> {
          // Other modes repeat the mode 0 steps with only the vehicle map, so no cross refs are
          // loaded.
          val _collectionVehicles: ArrayMap<String, MutableList<DBVehicle>> = ArrayMap()
          while (_stmt.step()) {
            val _tmpKey: String = _stmt.getText(_columnIndexOfId)
            if (!_collectionVehicles.containsKey(_tmpKey)) {
              _collectionVehicles.put(_tmpKey, mutableListOf())
            }
          }
          _stmt.reset()
          dao.loadVehiclesForQueries(_connection, _collectionVehicles)
          if (_stmt.step()) {
            val _tmpId_1: UUID
            val _tmpText_2: String? = if (_stmt.isNull(_columnIndexOfId)) null else
                _stmt.getText(_columnIndexOfId)
            val _tmpInput_3: String? = _tmpText_2
            val _tmpOutput_3: UUID? = UUIDSerializer.deserialize(_tmpInput_3)
            if (_tmpOutput_3 == null) {
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
              _tmpId_1 = _tmpOutput_3
            }
            val _tmpUserId_1: UUID
            val _tmpText_3: String? = if (_stmt.isNull(_columnIndexOfUserId)) null else
                _stmt.getText(_columnIndexOfUserId)
            val _tmpInput_4: String? = _tmpText_3
            val _tmpOutput_4: UUID? = UUIDSerializer.deserialize(_tmpInput_4)
            if (_tmpOutput_4 == null) {
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
              _tmpUserId_1 = _tmpOutput_4
            }
            val _tmpQuery_2: String
            _tmpQuery_2 = _stmt.getText(_columnIndexOfQuery)
            val _tmpTotal_1: Long
            _tmpTotal_1 = _stmt.getLong(_columnIndexOfTotal)
            val _tmpJsonLastModified_1: String?
            _tmpJsonLastModified_1 = if (_stmt.isNull(_columnIndexOfLastModified)) null else
                _stmt.getText(_columnIndexOfLastModified)
            val _tmpIso8601Date_1: Iso8601Date? = Iso8601DateSerializer.fromJson(_tmpJsonLastModified_1)
            if (_tmpIso8601Date_1 == null) {
              error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
            }
            val _tmpQuery_3: DBVehicleQuery = DBVehicleQuery(_tmpId_1, _tmpUserId_1, _tmpQuery_2,
                _tmpTotal_1, _tmpIso8601Date_1)
            val _tmpVehiclesCollection_1: MutableList<DBVehicle>
            val _tmpKey_4: String = _stmt.getText(_columnIndexOfId)
            _tmpVehiclesCollection_1 = _collectionVehicles.getValue(_tmpKey_4)
            // Built from the query and its vehicles alone, without user data.
            DBQueryWithVehicles(_tmpQuery_3, _tmpVehiclesCollection_1)
          } else {
            null
          }
        }
      }
    } finally {
      // Closing in finally releases the statement even when error or a column lookup throws.
      _stmt.close()
    }
  }
}
