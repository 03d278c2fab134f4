/*
 * Update half of the upsert pair, used when an insert hits an existing id: placeholders 1 to 6 set
 * every column and placeholder 7 binds the same id in the WHERE clause, so for id "a" the row with
 * id "a" is rewritten and its key stays "a".
 */
package com.pribedex.mobile.app.core.data.alertType.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.alertType.local.entities.DBAlertType

internal class AlertTypeUpdateAdapter : EntityDeleteOrUpdateAdapter<DBAlertType>() {
    protected override fun createQuery(): String =
        "UPDATE `alert_type` SET `id` = ?,`name` = ?,`displayName` = ?,`priority` = ?,`imageUrl` = ?,`description` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DBAlertType) {
        val _tmpId: String = entity.id
        statement.bindText(1, _tmpId)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.displayName)
        statement.bindLong(4, entity.priority.toLong())
        statement.bindText(5, entity.imageUrl)
        statement.bindText(6, entity.description)
        statement.bindText(7, _tmpId)
    }
}
