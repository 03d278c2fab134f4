/*
 * Implements WebSocketDataDao on a RoomDatabase by working with SQLiteStatement directly. Each
 * method runs inside performSuspending: reads are read-only, and writes run in a transaction. The
 * method prepares a statement, binds any id, steps it and closes it in finally. Rows map to
 * DBWebSocketMessage by fixed positions, id first and data second.
 */
package com.pribedex.mobile.app.core.data.webSocketData.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.webSocketData.local.entities.DBWebSocketMessage
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class WebSocketDataDao_Impl(
  __db: RoomDatabase,
) : WebSocketDataDao {
  private val __db: RoomDatabase

  /**
   * Room's upsert adapter first tries the insert. If that hits a key conflict, it runs the update
   * for the same entity.
   */
  internal val __upsertAdapterOfDBWebSocketMessage: EntityUpsertAdapter<DBWebSocketMessage>
    = 
      EntityUpsertAdapter<DBWebSocketMessage>(
      entityInsertAdapter = object : EntityInsertAdapter<DBWebSocketMessage>() {
        protected override fun createQuery(): String =
            "INSERT INTO `web_socket_data` (`id`,`data`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DBWebSocketMessage) {
          // Bind order must follow the column list: id at 1, data at 2.
          statement.bindLong(1, entity.messageId.toLong())
          statement.bindText(2, entity.messageData)
        }
      },
      updateAdapter = object : EntityDeleteOrUpdateAdapter<DBWebSocketMessage>() {
        protected override fun createQuery(): String =
            "UPDATE `web_socket_data` SET `id` = ?,`data` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DBWebSocketMessage) {
          statement.bindLong(1, entity.messageId.toLong())
          statement.bindText(2, entity.messageData)
          // The third placeholder feeds the WHERE clause, so the row is matched by the same id it
          // is rewritten with.
          statement.bindLong(3, entity.messageId.toLong())
        }
      }
    )


  init {
    this.__db = __db
  }

  /**
   * Read-only false and transaction true make the insert-or-update pair one write.
   */
  public override suspend fun upsertWebSocketData(message: DBWebSocketMessage): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDBWebSocketMessage.upsert(_connection, message)
  }

  public override suspend fun getAllWebSocketData(): List<DBWebSocketMessage> {
    val _sql: String = "SELECT * FROM web_socket_data"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These fixed indexes rely on SELECT * returning id and then data. Reordering the table's
        // columns would swap the fields.
        val _columnIndexOfMessageId: Int = 0
        val _columnIndexOfMessageData: Int = 1
        buildList {
          // step returns false after the last row, so an empty table gives an empty list.
          while (_stmt.step()) {
            val _item: DBWebSocketMessage
            val _tmpMessageId: Int
            // Ids written through this DAO start as Int, so narrowing back keeps the value, for
            // example 42 reads back as 42.
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId).toInt()
            val _tmpMessageData: String
            _tmpMessageData = _stmt.getText(_columnIndexOfMessageData)
            _item = DBWebSocketMessage(_tmpMessageId, _tmpMessageData)
            add(_item)
          }
        }
      } finally {
        // Closing in finally releases the statement even when stepping or reading throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteWebSocketDataById(id: Int): Unit {
    val _sql: String = "DELETE FROM web_socket_data WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Fills the single placeholder. One step runs the delete, which affects zero rows when the
        // id is absent.
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllWebSocketData(): Unit {
    val _sql: String = "DELETE FROM web_socket_data"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step removes every row.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getWebSocketDataById(id: Int): DBWebSocketMessage? {
    val _sql: String = "SELECT * FROM web_socket_data WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfMessageId: Int = 0
        val _columnIndexOfMessageData: Int = 1
        // Only the first row is read. With no match, step returns false and the result is null.
        val _result: DBWebSocketMessage?
        if (_stmt.step()) {
          val _tmpMessageId: Int
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId).toInt()
          val _tmpMessageData: String
          _tmpMessageData = _stmt.getText(_columnIndexOfMessageData)
          _result = DBWebSocketMessage(_tmpMessageId, _tmpMessageData)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
