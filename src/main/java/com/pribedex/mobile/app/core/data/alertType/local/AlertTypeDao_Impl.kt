/*
 * Implements AlertTypeDao on a RoomDatabase: upserts go through one EntityUpsertAdapter built from
 * the insert and update adapters, while getAll and observeAll run the same SELECT over alert_type
 * and map each row to a DBAlertType by column name. getAll reads once on a read-only connection;
 * observeAll wraps that read in a Flow that Room re-runs whenever alert_type changes.
 */
package com.pribedex.mobile.app.core.data.alertType.local

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.pribedex.mobile.app.core.data.alertType.local.entities.DBAlertType
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "DEPRECATION"])
internal class AlertTypeDao_Impl(
    __db: RoomDatabase,
) : AlertTypeDao {
    private val __db: RoomDatabase

    /**
     * Built once in init and reused by every upsertAll call; it tries the insert adapter first and
     * falls back to the update adapter when a row's id already exists.
     */
    internal val __upsertAdapterOfDBAlertType: EntityUpsertAdapter<DBAlertType>
    init {
        this.__db = __db
        this.__upsertAdapterOfDBAlertType =
            EntityUpsertAdapter<DBAlertType>(AlertTypeInsertAdapter(), AlertTypeUpdateAdapter())
    }

    /**
     * Runs as a write inside one transaction, so the whole batch commits together; upserting ids
     * "a" (new) and "b" (present) inserts "a" and rewrites the existing "b" row.
     */
    override suspend fun upsertAll(alertTypes: ArrayList<DBAlertType>): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfDBAlertType.upsert(_connection, alertTypes)
    }

    override suspend fun getAll(): List<DBAlertType> {
        val _sql: String = "SELECT * FROM alert_type"
        // Read-only and outside a transaction; an empty table gives an empty list.
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _result: MutableList<DBAlertType> = ArrayList<DBAlertType>()
                while (_stmt.step()) {
                    val _item: DBAlertType
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    val _tmpPriority: Int
                    // SQLite integers are 64-bit and toInt keeps only the low 32 bits, so a stored
                    // 4294967297 comes back as 1.
                    _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                    val _tmpImageUrl: String
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    _item =
                        DBAlertType(_tmpId,_tmpName,_tmpDisplayName,_tmpPriority,_tmpImageUrl,_tmpDescription)
                    _result.add(_item)
                }
                _result
            }
        }
    }

    override fun observeAll(): Flow<List<DBAlertType>> {
        val _sql: String = "SELECT * FROM alert_type"
        // Not run in a transaction; watching the alert_type table makes Room re-run this block and
        // emit a fresh list after each change there, including upserts from this DAO.
        return createFlow(__db, false, arrayOf("alert_type")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _result: MutableList<DBAlertType> = ArrayList<DBAlertType>()
                while (_stmt.step()) {
                    val _item: DBAlertType
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    val _tmpPriority: Int
                    _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                    val _tmpImageUrl: String
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    _item =
                        DBAlertType(_tmpId,_tmpName,_tmpDisplayName,_tmpPriority,_tmpImageUrl,_tmpDescription)
                    _result.add(_item)
                }
                _result
            }
        }
    }

    companion object {
        /**
         * No type converters are needed because every column maps to String or Int.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
