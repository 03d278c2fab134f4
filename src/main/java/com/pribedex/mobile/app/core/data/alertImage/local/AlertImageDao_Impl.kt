/*
 * Room's implementation of AlertImageDao, which runs each call on the given RoomDatabase through
 * performSuspending. Writes go through an upsert adapter built once in init, which pairs an INSERT
 * with an UPDATE keyed on id. Reads prepare a SELECT, map each row to a DBAlertImage by column
 * name, and then close the statement. The SQL texts and their bind order must stay in step with
 * the DBAlertImage columns.
 */
package com.pribedex.mobile.app.core.data.alertImage.local

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.alertImage.local.enties.DBAlertImage

@StabilityInferred(parameters = 0)
class AlertImageDao_Impl(
  database: RoomDatabase
) : AlertImageDao {
  private val __db: RoomDatabase

  internal val __upsertAdapterOfDBAlertImage: EntityUpsertAdapter<DBAlertImage>

  init {
    this.__db = database
    // Room's upsert adapter tries the INSERT first and falls back to the UPDATE when the insert
    // fails on a unique constraint. An existing id is therefore overwritten rather than
    // duplicated.
    this.__upsertAdapterOfDBAlertImage = EntityUpsertAdapter<DBAlertImage>(entityInsertAdapter = object : EntityInsertAdapter<DBAlertImage>() {
          protected override fun createQuery(): String =
              "INSERT INTO `alert_image` (`id`,`name`,`imageUrl`,`updatedAt`) VALUES (?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DBAlertImage) {
            // Placeholders are 1-based and follow the column order in the INSERT text.
            statement.bindText(index = 1, value = entity.id)
            statement.bindText(index = 2, value = entity.name)
            statement.bindText(index = 3, value = entity.imageUrl)
            statement.bindText(index = 4, value = entity.updatedAt)
          }
        }, updateAdapter = object : EntityDeleteOrUpdateAdapter<DBAlertImage>() {
          protected override fun createQuery(): String =
              "UPDATE `alert_image` SET `id` = ?,`name` = ?,`imageUrl` = ?,`updatedAt` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DBAlertImage) {
            val _tmpId: String = entity.id
            statement.bindText(index = 1, value = _tmpId)
            statement.bindText(index = 2, value = entity.name)
            statement.bindText(index = 3, value = entity.imageUrl)
            statement.bindText(index = 4, value = entity.updatedAt)
            // The fifth placeholder is the WHERE id. Binding the same id at 1 and 5 rewrites the
            // key to its own value, so it never changes.
            statement.bindText(index = 5, value = _tmpId)
          }
        })
  }

  /**
   * The transaction keeps the insert attempt and any fallback update atomic.
   */
  public override suspend fun upsert(image: DBAlertImage): Unit = performSuspending(db = __db, isReadOnly = false,
      inTransaction = true) { _connection: SQLiteConnection ->
    __upsertAdapterOfDBAlertImage.upsert(_connection, image)
  }

  public override suspend fun getAll(): List<DBAlertImage> {
    val _sql: String = "SELECT * FROM alert_image"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        // Column positions are resolved once, before the row loop. A missing column throws here
        // instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(stmt = _stmt, name = "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(stmt = _stmt, name = "imageUrl")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(stmt = _stmt, name = "updatedAt")
        val _result: MutableList<DBAlertImage> = mutableListOf()
        // step returns false once the rows run out, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: DBAlertImage
          val _tmpId: String
          _tmpId = _stmt.getText(index = _columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(index = _columnIndexOfName)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(index = _columnIndexOfImageUrl)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(index = _columnIndexOfUpdatedAt)
          _item = DBAlertImage(id = _tmpId, name = _tmpName, imageUrl = _tmpImageUrl, updatedAt =
              _tmpUpdatedAt)
          _result.add(element = _item)
        }
        _result
      } finally {
        // The finally block releases the statement even when a lookup or a read throws.
        _stmt.close()
      }
    }
  }

  public companion object
}
