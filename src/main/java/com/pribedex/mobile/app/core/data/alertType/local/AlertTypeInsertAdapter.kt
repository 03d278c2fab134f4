/*
 * Insert half of the upsert pair: the SQL lists the six columns in entity order, and bind fills
 * the 1-based placeholders in that same order, turning priority into a Long because SQLite binds
 * integers as 64-bit. The query and bind must stay aligned.
 */
package com.pribedex.mobile.app.core.data.alertType.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.alertType.local.entities.DBAlertType

internal class AlertTypeInsertAdapter : EntityInsertAdapter<DBAlertType>() {
    protected override fun createQuery(): String =
        "INSERT INTO `alert_type` (`id`,`name`,`displayName`,`priority`,`imageUrl`,`description`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DBAlertType) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.displayName)
        statement.bindLong(4, entity.priority.toLong())
        statement.bindText(5, entity.imageUrl)
        statement.bindText(6, entity.description)
    }
}
