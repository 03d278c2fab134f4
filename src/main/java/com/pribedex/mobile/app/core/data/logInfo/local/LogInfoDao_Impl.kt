package com.pribedex.mobile.app.core.data.logInfo.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.logInfo.local.entities.DBLogInfo
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LogInfoDao_Impl(
  __db: RoomDatabase,
) : LogInfoDao {
  private val __db: RoomDatabase

  internal val __upsertAdapterOfDBLogInfo: EntityUpsertAdapter<DBLogInfo>
  init {
    this.__db = __db
    this.__upsertAdapterOfDBLogInfo = EntityUpsertAdapter<DBLogInfo>(object :
        EntityInsertAdapter<DBLogInfo>() {
      protected override fun createQuery(): String =
          "INSERT INTO `log_info` (`id`,`time`,`humanTime`,`info`,`currentLatitude`,`currentLongitude`,`fenceId`,`fenceName`,`fenceLatitude`,`fenceLongitude`,`inside`,`mph`,`course`,`background`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBLogInfo) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.time)
        statement.bindText(3, entity.humanTime)
        statement.bindText(4, entity.info)
        statement.bindDouble(5, entity.currentLatitude)
        statement.bindDouble(6, entity.currentLongitude)
        statement.bindText(7, entity.fenceId)
        statement.bindText(8, entity.fenceName)
        statement.bindDouble(9, entity.fenceLatitude)
        statement.bindDouble(10, entity.fenceLongitude)
        val _tmp: Int = if (entity.inside) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        statement.bindDouble(12, entity.mph)
        statement.bindDouble(13, entity.course)
        val _tmp_1: Int = if (entity.background) 1 else 0
        statement.bindLong(14, _tmp_1.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DBLogInfo>() {
      protected override fun createQuery(): String =
          "UPDATE `log_info` SET `id` = ?,`time` = ?,`humanTime` = ?,`info` = ?,`currentLatitude` = ?,`currentLongitude` = ?,`fenceId` = ?,`fenceName` = ?,`fenceLatitude` = ?,`fenceLongitude` = ?,`inside` = ?,`mph` = ?,`course` = ?,`background` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBLogInfo) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.time)
        statement.bindText(3, entity.humanTime)
        statement.bindText(4, entity.info)
        statement.bindDouble(5, entity.currentLatitude)
        statement.bindDouble(6, entity.currentLongitude)
        statement.bindText(7, entity.fenceId)
        statement.bindText(8, entity.fenceName)
        statement.bindDouble(9, entity.fenceLatitude)
        statement.bindDouble(10, entity.fenceLongitude)
        val _tmp: Int = if (entity.inside) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        statement.bindDouble(12, entity.mph)
        statement.bindDouble(13, entity.course)
        val _tmp_1: Int = if (entity.background) 1 else 0
        statement.bindLong(14, _tmp_1.toLong())
        statement.bindLong(15, entity.id.toLong())
      }
    })
  }

  public override suspend fun getAll(): List<DBLogInfo> {
    val _sql: String = "SELECT * FROM log_info"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfHumanTime: Int = getColumnIndexOrThrow(_stmt, "humanTime")
        val _columnIndexOfInfo: Int = getColumnIndexOrThrow(_stmt, "info")
        val _columnIndexOfCurrentLatitude: Int = getColumnIndexOrThrow(_stmt, "currentLatitude")
        val _columnIndexOfCurrentLongitude: Int = getColumnIndexOrThrow(_stmt, "currentLongitude")
        val _columnIndexOfFenceId: Int = getColumnIndexOrThrow(_stmt, "fenceId")
        val _columnIndexOfFenceName: Int = getColumnIndexOrThrow(_stmt, "fenceName")
        val _columnIndexOfFenceLatitude: Int = getColumnIndexOrThrow(_stmt, "fenceLatitude")
        val _columnIndexOfFenceLongitude: Int = getColumnIndexOrThrow(_stmt, "fenceLongitude")
        val _columnIndexOfInside: Int = getColumnIndexOrThrow(_stmt, "inside")
        val _columnIndexOfMph: Int = getColumnIndexOrThrow(_stmt, "mph")
        val _columnIndexOfCourse: Int = getColumnIndexOrThrow(_stmt, "course")
        val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
        val _result: MutableList<DBLogInfo> = mutableListOf()
        while (_stmt.step()) {
          val _item: DBLogInfo
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTime: String = _stmt.getText(_columnIndexOfTime)
          val _tmpHumanTime: String = _stmt.getText(_columnIndexOfHumanTime)
          val _tmpInfo: String = _stmt.getText(_columnIndexOfInfo)
          val _tmpCurrentLatitude: Double = _stmt.getDouble(_columnIndexOfCurrentLatitude)
          val _tmpCurrentLongitude: Double = _stmt.getDouble(_columnIndexOfCurrentLongitude)
          val _tmpFenceId: String = _stmt.getText(_columnIndexOfFenceId)
          val _tmpFenceName: String = _stmt.getText(_columnIndexOfFenceName)
          val _tmpFenceLatitude: Double = _stmt.getDouble(_columnIndexOfFenceLatitude)
          val _tmpFenceLongitude: Double = _stmt.getDouble(_columnIndexOfFenceLongitude)
          val _tmpInside: Boolean = _stmt.getLong(_columnIndexOfInside).toInt() != 0
          val _tmpMph: Double = _stmt.getDouble(_columnIndexOfMph)
          val _tmpCourse: Double = _stmt.getDouble(_columnIndexOfCourse)
          val _tmpBackground: Boolean = _stmt.getLong(_columnIndexOfBackground).toInt() != 0
          _item = DBLogInfo(_tmpId, _tmpTime, _tmpHumanTime, _tmpInfo, _tmpCurrentLatitude,
              _tmpCurrentLongitude, _tmpFenceId, _tmpFenceName, _tmpFenceLatitude,
              _tmpFenceLongitude, _tmpInside, _tmpMph, _tmpCourse, _tmpBackground)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM log_info"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun upsert(info: DBLogInfo): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfDBLogInfo.upsert(_connection, info)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
