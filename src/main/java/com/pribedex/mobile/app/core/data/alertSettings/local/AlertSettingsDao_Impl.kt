/*
 * Implements AlertSettingsDao on a RoomDatabase with hand-bound SQLite statements. upsert passes
 * the entity to an adapter that tries an INSERT and, on a name-key conflict, runs the UPDATE
 * instead; getByName binds the name into a SELECT and maps at most one row. Both go through
 * performSuspending on the same database.
 */
package com.pribedex.mobile.app.core.data.alertSettings.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.alertSettings.local.entities.DBAlertSettings
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AlertSettingsDao_Impl(
    db: RoomDatabase,
) : AlertSettingsDao {
    private val __db: RoomDatabase = db

    internal val __upsertAdapterOfDBAlertSettings: EntityUpsertAdapter<DBAlertSettings> =
        EntityUpsertAdapter<DBAlertSettings>(
            object : EntityInsertAdapter<DBAlertSettings>() {
                protected override fun createQuery(): String =
                    "INSERT INTO `alert_setting` (`name`,`featureStatus`,`alertTypeCategoryId`) VALUES (?,?,?)"

                // Placeholders are 1-based and bound in column order: name, then featureStatus
                // widened to Long, then alertTypeCategoryId.
                protected override fun bind(statement: SQLiteStatement, entity: DBAlertSettings) {
                    statement.bindText(1, entity.name)
                    statement.bindLong(2, entity.featureStatus.toLong())
                    statement.bindText(3, entity.alertTypeCategoryId)
                }
            },
            object : EntityDeleteOrUpdateAdapter<DBAlertSettings>() {
                protected override fun createQuery(): String =
                    "UPDATE `alert_setting` SET `name` = ?,`featureStatus` = ?,`alertTypeCategoryId` = ? WHERE `name` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: DBAlertSettings) {
                    // Name is bound both as the new value and as the WHERE key, so an update never
                    // moves a row to a different key.
                    statement.bindText(1, entity.name)
                    statement.bindLong(2, entity.featureStatus.toLong())
                    statement.bindText(3, entity.alertTypeCategoryId)
                    // Primary key for the WHERE clause
                    statement.bindText(4, entity.name)
                }
            }
        )

    /**
     * Runs not read-only and inside a transaction, so the insert and any fallback update commit as
     * one unit.
     */
    public override suspend fun upsert(DBAlertSettings: DBAlertSettings): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfDBAlertSettings.upsert(_connection, DBAlertSettings)
    }

    public override suspend fun getByName(name: String): DBAlertSettings? {
        val _sql: String = "SELECT * FROM alert_setting WHERE name=? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, name)
                // Column indexes are looked up by name, so the mapping does not depend on the
                // table's column order; a missing column throws.
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfFeatureStatus: Int = getColumnIndexOrThrow(_stmt, "featureStatus")
                val _columnIndexOfAlertTypeCategoryId: Int = getColumnIndexOrThrow(_stmt, "alertTypeCategoryId")
                val _result: DBAlertSettings?
                if (_stmt.step()) {
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpFeatureStatus: Int
                    // SQLite returns a 64-bit integer and toInt keeps the low 32 bits, so a stored
                    // 4294967297 reads back as 1.
                    _tmpFeatureStatus = _stmt.getLong(_columnIndexOfFeatureStatus).toInt()
                    val _tmpAlertTypeCategoryId: String
                    _tmpAlertTypeCategoryId = _stmt.getText(_columnIndexOfAlertTypeCategoryId)
                    _result = DBAlertSettings(_tmpName, _tmpFeatureStatus, _tmpAlertTypeCategoryId)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                // Closed in finally so the statement is released even when binding or reading
                // throws.
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
