/*
 * Room insert adapter for one preference row using INSERT OR ABORT, so a row that breaks a
 * uniqueness constraint fails the statement rather than replacing the old row.
 */
package com.pribedex.mobile.app.core.data.preferences.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreference

private class PreferenceInsertOrAbortAdapter : EntityInsertAdapter<DBPreference>() {
    override fun createQuery(): String = """
        INSERT OR ABORT INTO `preferences` (`user_id`,`type`,`value`,`version`) VALUES (?,?,?,?)
    """.trimIndent()

    override fun bind(statement: SQLiteStatement, entity: DBPreference) {
        statement.bindText(index = 1, value = entity.userId)
        statement.bindText(index = 2, value = entity.type.name)
        statement.bindText(index = 3, value = entity.value)
        // Binds the entity's own version, whereas the generated DAO always writes VERSION_1.
        statement.bindText(index = 4, value = entity.version.name)
    }
}
