package com.pribedex.mobile.app.core.data.preferences.local

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreference
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreferenceType
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreferenceVersion

import javax.annotation.processing.Generated

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "UNUSED_ANONYMOUS_PARAMETER"])
@StabilityInferred(parameters = 0)
internal class DBPreferencesDao_Impl : DBPreferencesDao{
  private val __db: RoomDatabase

  internal val __upsertAdapterOfDBPreference: EntityUpsertAdapter<DBPreference>

  public constructor(__db: RoomDatabase) {
    this.__db = __db
    this.__upsertAdapterOfDBPreference = EntityUpsertAdapter<DBPreference>(object : EntityInsertAdapter<DBPreference>() {
      protected override fun createQuery(): String =
          "INSERT INTO `preferences` (`user_id`,`type`,`value`,`version`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBPreference) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, __DBPreferenceType_enumToString(entity.type))
        statement.bindText(3, entity.`value`)
        statement.bindText(4, DBPreferenceVersion.VERSION_1.name)
      }
    }, object : EntityDeleteOrUpdateAdapter<DBPreference>() {
      protected override fun createQuery(): String =
          "UPDATE `preferences` SET `user_id` = ?,`type` = ?,`value` = ?,`version` = ? WHERE `user_id` = ? AND `type` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBPreference) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, __DBPreferenceType_enumToString(entity.type))
        statement.bindText(3, entity.`value`)
        statement.bindText(4, DBPreferenceVersion.VERSION_1.name)
        statement.bindText(5, entity.userId)
        statement.bindText(6, __DBPreferenceType_enumToString(entity.type))
      }
    })
  }

  public override suspend fun upsert(preference: DBPreference): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDBPreference.upsert(_connection, preference)
  }

  public override fun get(userId: String): Flow<List<DBPreference>> {
    val _sql: String = "SELECT * FROM preferences WHERE user_id = ?"
    return createFlow(__db, false, arrayOf("preferences")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<DBPreference> = mutableListOf()
        while (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpType: DBPreferenceType
          _tmpType = __DBPreferenceType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          val _tmpVersion: DBPreferenceVersion
          _tmpVersion = __DBPreferenceVersion_stringToEnum(_stmt.getText(_columnIndexOfVersion))
          _result.add(DBPreference(_tmpUserId,_tmpType,_tmpValue,_tmpVersion))
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByUserAndType(userId: String, type: DBPreferenceType): Flow<DBPreference?> {
    val _sql: String = "SELECT * FROM preferences WHERE user_id = ? AND type = ?"
    return createFlow(__db, false, arrayOf("preferences")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, __DBPreferenceType_enumToString(type))
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: DBPreference?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpType: DBPreferenceType
          _tmpType = __DBPreferenceType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          val _tmpVersion: DBPreferenceVersion
          _tmpVersion = __DBPreferenceVersion_stringToEnum(_stmt.getText(_columnIndexOfVersion))
          _result = DBPreference(_tmpUserId,_tmpType,_tmpValue,_tmpVersion)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __DBPreferenceType_enumToString(_value: DBPreferenceType): String = when (_value) {
    DBPreferenceType.ANALYTICS -> "ANALYTICS"
    DBPreferenceType.HALF_SCREEN -> "HALF_SCREEN"
  }

  private fun __DBPreferenceType_stringToEnum(_value: String): DBPreferenceType = when (_value) {
    "ANALYTICS" -> DBPreferenceType.ANALYTICS
    "HALF_SCREEN" -> DBPreferenceType.HALF_SCREEN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __DBPreferenceVersion_stringToEnum(_value: String): DBPreferenceVersion = when (_value) {
    "VERSION_1" -> DBPreferenceVersion.VERSION_1
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object
}
