package com.pribedex.mobile.app.core.data.alertEvent.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.`data`.alertEvent.local.enties.DBAlertEvent
import com.pribedex.mobile.app.core.`data`.alertEvent.local.enties.DBDisplayStatus
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AlertEventDao_Impl(
  __db: RoomDatabase,
) : AlertEventDao {
  private val __db: RoomDatabase

  internal val __upsertAdapterOfDBAlertEvent: EntityUpsertAdapter<DBAlertEvent>
  init {
    this.__db = __db
    this.__upsertAdapterOfDBAlertEvent = EntityUpsertAdapter<DBAlertEvent>(object :
        EntityInsertAdapter<DBAlertEvent>() {
      protected override fun createQuery(): String =
          "INSERT INTO `alert_event` (`alertId`,`alertName`,`alertTypeCategoryName`,`type`,`alertCoordinates`,`licensePlateNumber`,`licensePlateState`,`vehicleIdentificationNumber`,`deviceEntryLocalTimestamp`,`deviceEntryLongitude`,`deviceEntryLatitude`,`deviceEntryDirectionOfTravel`,`deviceExitLocalTimestamp`,`deviceExitLongitude`,`deviceExitLatitude`,`deviceExitDirectionOfTravel`,`displayedStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBAlertEvent) {
        statement.bindText(1, entity.alertId)
        val _tmpAlertName: String? = entity.alertName
        if (_tmpAlertName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAlertName)
        }
        val _tmpAlertTypeCategoryName: String? = entity.alertTypeCategoryName
        if (_tmpAlertTypeCategoryName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAlertTypeCategoryName)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpType)
        }
        val _tmpAlertCoordinates: String? = entity.alertCoordinates
        if (_tmpAlertCoordinates == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAlertCoordinates)
        }
        val _tmpLicensePlateNumber: String? = entity.licensePlateNumber
        if (_tmpLicensePlateNumber == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLicensePlateNumber)
        }
        val _tmpLicensePlateState: String? = entity.licensePlateState
        if (_tmpLicensePlateState == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLicensePlateState)
        }
        val _tmpVehicleIdentificationNumber: String? = entity.vehicleIdentificationNumber
        if (_tmpVehicleIdentificationNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVehicleIdentificationNumber)
        }
        val _tmpDeviceEntryLocalTimestamp: String? = entity.deviceEntryLocalTimestamp
        if (_tmpDeviceEntryLocalTimestamp == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDeviceEntryLocalTimestamp)
        }
        val _tmpDeviceEntryLongitude: Double? = entity.deviceEntryLongitude
        if (_tmpDeviceEntryLongitude == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpDeviceEntryLongitude)
        }
        val _tmpDeviceEntryLatitude: Double? = entity.deviceEntryLatitude
        if (_tmpDeviceEntryLatitude == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpDeviceEntryLatitude)
        }
        val _tmpDeviceEntryDirectionOfTravel: Int? = entity.deviceEntryDirectionOfTravel
        if (_tmpDeviceEntryDirectionOfTravel == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpDeviceEntryDirectionOfTravel.toLong())
        }
        val _tmpDeviceExitLocalTimestamp: String? = entity.deviceExitLocalTimestamp
        if (_tmpDeviceExitLocalTimestamp == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDeviceExitLocalTimestamp)
        }
        val _tmpDeviceExitLongitude: Double? = entity.deviceExitLongitude
        if (_tmpDeviceExitLongitude == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpDeviceExitLongitude)
        }
        val _tmpDeviceExitLatitude: Double? = entity.deviceExitLatitude
        if (_tmpDeviceExitLatitude == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpDeviceExitLatitude)
        }
        val _tmpDeviceExitDirectionOfTravel: Int? = entity.deviceExitDirectionOfTravel
        if (_tmpDeviceExitDirectionOfTravel == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpDeviceExitDirectionOfTravel.toLong())
        }
        val _tmpDisplayedStatus: DBDisplayStatus? = entity.displayedStatus
        if (_tmpDisplayedStatus == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, __DBDisplayStatus_enumToString(_tmpDisplayedStatus))
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DBAlertEvent>() {
      protected override fun createQuery(): String =
          "UPDATE `alert_event` SET `alertId` = ?,`alertName` = ?,`alertTypeCategoryName` = ?,`type` = ?,`alertCoordinates` = ?,`licensePlateNumber` = ?,`licensePlateState` = ?,`vehicleIdentificationNumber` = ?,`deviceEntryLocalTimestamp` = ?,`deviceEntryLongitude` = ?,`deviceEntryLatitude` = ?,`deviceEntryDirectionOfTravel` = ?,`deviceExitLocalTimestamp` = ?,`deviceExitLongitude` = ?,`deviceExitLatitude` = ?,`deviceExitDirectionOfTravel` = ?,`displayedStatus` = ? WHERE `alertId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBAlertEvent) {
        statement.bindText(1, entity.alertId)
        val _tmpAlertName: String? = entity.alertName
        if (_tmpAlertName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAlertName)
        }
        val _tmpAlertTypeCategoryName: String? = entity.alertTypeCategoryName
        if (_tmpAlertTypeCategoryName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAlertTypeCategoryName)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpType)
        }
        val _tmpAlertCoordinates: String? = entity.alertCoordinates
        if (_tmpAlertCoordinates == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAlertCoordinates)
        }
        val _tmpLicensePlateNumber: String? = entity.licensePlateNumber
        if (_tmpLicensePlateNumber == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLicensePlateNumber)
        }
        val _tmpLicensePlateState: String? = entity.licensePlateState
        if (_tmpLicensePlateState == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLicensePlateState)
        }
        val _tmpVehicleIdentificationNumber: String? = entity.vehicleIdentificationNumber
        if (_tmpVehicleIdentificationNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVehicleIdentificationNumber)
        }
        val _tmpDeviceEntryLocalTimestamp: String? = entity.deviceEntryLocalTimestamp
        if (_tmpDeviceEntryLocalTimestamp == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDeviceEntryLocalTimestamp)
        }
        val _tmpDeviceEntryLongitude: Double? = entity.deviceEntryLongitude
        if (_tmpDeviceEntryLongitude == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpDeviceEntryLongitude)
        }
        val _tmpDeviceEntryLatitude: Double? = entity.deviceEntryLatitude
        if (_tmpDeviceEntryLatitude == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpDeviceEntryLatitude)
        }
        val _tmpDeviceEntryDirectionOfTravel: Int? = entity.deviceEntryDirectionOfTravel
        if (_tmpDeviceEntryDirectionOfTravel == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpDeviceEntryDirectionOfTravel.toLong())
        }
        val _tmpDeviceExitLocalTimestamp: String? = entity.deviceExitLocalTimestamp
        if (_tmpDeviceExitLocalTimestamp == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDeviceExitLocalTimestamp)
        }
        val _tmpDeviceExitLongitude: Double? = entity.deviceExitLongitude
        if (_tmpDeviceExitLongitude == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpDeviceExitLongitude)
        }
        val _tmpDeviceExitLatitude: Double? = entity.deviceExitLatitude
        if (_tmpDeviceExitLatitude == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpDeviceExitLatitude)
        }
        val _tmpDeviceExitDirectionOfTravel: Int? = entity.deviceExitDirectionOfTravel
        if (_tmpDeviceExitDirectionOfTravel == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpDeviceExitDirectionOfTravel.toLong())
        }
        val _tmpDisplayedStatus: DBDisplayStatus? = entity.displayedStatus
        if (_tmpDisplayedStatus == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, __DBDisplayStatus_enumToString(_tmpDisplayedStatus))
        }
        statement.bindText(18, entity.alertId)
      }
    })
  }

  public override suspend fun upsertAlertEvent(alertEvent: DBAlertEvent): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDBAlertEvent.upsert(_connection, alertEvent)
  }

  public override suspend fun getAllAlertEvents(): List<DBAlertEvent> {
    val _sql: String = "SELECT * FROM alert_event"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAlertId: Int = getColumnIndexOrThrow(_stmt, "alertId")
        val _columnIndexOfAlertName: Int = getColumnIndexOrThrow(_stmt, "alertName")
        val _columnIndexOfAlertTypeCategoryName: Int = getColumnIndexOrThrow(_stmt, "alertTypeCategoryName")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAlertCoordinates: Int = getColumnIndexOrThrow(_stmt, "alertCoordinates")
        val _columnIndexOfLicensePlateNumber: Int = getColumnIndexOrThrow(_stmt, "licensePlateNumber")
        val _columnIndexOfLicensePlateState: Int = getColumnIndexOrThrow(_stmt, "licensePlateState")
        val _columnIndexOfVehicleIdentificationNumber: Int = getColumnIndexOrThrow(_stmt, "vehicleIdentificationNumber")
        val _columnIndexOfDeviceEntryLocalTimestamp: Int = getColumnIndexOrThrow(_stmt, "deviceEntryLocalTimestamp")
        val _columnIndexOfDeviceEntryLongitude: Int = getColumnIndexOrThrow(_stmt, "deviceEntryLongitude")
        val _columnIndexOfDeviceEntryLatitude: Int = getColumnIndexOrThrow(_stmt, "deviceEntryLatitude")
        val _columnIndexOfDeviceEntryDirectionOfTravel: Int = getColumnIndexOrThrow(_stmt, "deviceEntryDirectionOfTravel")
        val _columnIndexOfDeviceExitLocalTimestamp: Int = getColumnIndexOrThrow(_stmt, "deviceExitLocalTimestamp")
        val _columnIndexOfDeviceExitLongitude: Int = getColumnIndexOrThrow(_stmt, "deviceExitLongitude")
        val _columnIndexOfDeviceExitLatitude: Int = getColumnIndexOrThrow(_stmt, "deviceExitLatitude")
        val _columnIndexOfDeviceExitDirectionOfTravel: Int = getColumnIndexOrThrow(_stmt, "deviceExitDirectionOfTravel")
        val _columnIndexOfDisplayedStatus: Int = getColumnIndexOrThrow(_stmt, "displayedStatus")
        val _result: MutableList<DBAlertEvent> = mutableListOf()
        while (_stmt.step()) {
          val _tmpAlertId: String = _stmt.getText(_columnIndexOfAlertId)
          val _tmpAlertName: String? = if (_stmt.isNull(_columnIndexOfAlertName)) null else _stmt.getText(_columnIndexOfAlertName)
          val _tmpAlertTypeCategoryName: String? = if (_stmt.isNull(_columnIndexOfAlertTypeCategoryName)) null else _stmt.getText(_columnIndexOfAlertTypeCategoryName)
          val _tmpType: String? = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)
          val _tmpAlertCoordinates: String? = if (_stmt.isNull(_columnIndexOfAlertCoordinates)) null else _stmt.getText(_columnIndexOfAlertCoordinates)
          val _tmpLicensePlateNumber: String? = if (_stmt.isNull(_columnIndexOfLicensePlateNumber)) null else _stmt.getText(_columnIndexOfLicensePlateNumber)
          val _tmpLicensePlateState: String? = if (_stmt.isNull(_columnIndexOfLicensePlateState)) null else _stmt.getText(_columnIndexOfLicensePlateState)
          val _tmpVehicleIdentificationNumber: String? = if (_stmt.isNull(_columnIndexOfVehicleIdentificationNumber)) null else _stmt.getText(_columnIndexOfVehicleIdentificationNumber)
          val _tmpDeviceEntryLocalTimestamp: String? = if (_stmt.isNull(_columnIndexOfDeviceEntryLocalTimestamp)) null else _stmt.getText(_columnIndexOfDeviceEntryLocalTimestamp)
          val _tmpDeviceEntryLongitude: Double? = if (_stmt.isNull(_columnIndexOfDeviceEntryLongitude)) null else _stmt.getDouble(_columnIndexOfDeviceEntryLongitude)
          val _tmpDeviceEntryLatitude: Double? = if (_stmt.isNull(_columnIndexOfDeviceEntryLatitude)) null else _stmt.getDouble(_columnIndexOfDeviceEntryLatitude)
          val _tmpDeviceEntryDirectionOfTravel: Int? = if (_stmt.isNull(_columnIndexOfDeviceEntryDirectionOfTravel)) null else _stmt.getLong(_columnIndexOfDeviceEntryDirectionOfTravel).toInt()
          val _tmpDeviceExitLocalTimestamp: String? = if (_stmt.isNull(_columnIndexOfDeviceExitLocalTimestamp)) null else _stmt.getText(_columnIndexOfDeviceExitLocalTimestamp)
          val _tmpDeviceExitLongitude: Double? = if (_stmt.isNull(_columnIndexOfDeviceExitLongitude)) null else _stmt.getDouble(_columnIndexOfDeviceExitLongitude)
          val _tmpDeviceExitLatitude: Double? = if (_stmt.isNull(_columnIndexOfDeviceExitLatitude)) null else _stmt.getDouble(_columnIndexOfDeviceExitLatitude)
          val _tmpDeviceExitDirectionOfTravel: Int? = if (_stmt.isNull(_columnIndexOfDeviceExitDirectionOfTravel)) null else _stmt.getLong(_columnIndexOfDeviceExitDirectionOfTravel).toInt()
          val _tmpDisplayedStatus: DBDisplayStatus? = if (_stmt.isNull(_columnIndexOfDisplayedStatus)) null else __DBDisplayStatus_stringToEnum(_stmt.getText(_columnIndexOfDisplayedStatus))
          _result.add(DBAlertEvent(_tmpAlertId, _tmpAlertName, _tmpAlertTypeCategoryName, _tmpType, _tmpAlertCoordinates, _tmpLicensePlateNumber, _tmpLicensePlateState, _tmpVehicleIdentificationNumber, _tmpDeviceEntryLocalTimestamp, _tmpDeviceEntryLongitude, _tmpDeviceEntryLatitude, _tmpDeviceEntryDirectionOfTravel, _tmpDeviceExitLocalTimestamp, _tmpDeviceExitLongitude, _tmpDeviceExitLatitude, _tmpDeviceExitDirectionOfTravel, _tmpDisplayedStatus))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAlertEvents(): List<DBAlertEvent> {
    val _sql: String = "SELECT * FROM alert_event WHERE displayedStatus='NONE' LIMIT 10"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAlertId: Int = getColumnIndexOrThrow(_stmt, "alertId")
        val _columnIndexOfAlertName: Int = getColumnIndexOrThrow(_stmt, "alertName")
        val _columnIndexOfAlertTypeCategoryName: Int = getColumnIndexOrThrow(_stmt, "alertTypeCategoryName")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAlertCoordinates: Int = getColumnIndexOrThrow(_stmt, "alertCoordinates")
        val _columnIndexOfLicensePlateNumber: Int = getColumnIndexOrThrow(_stmt, "licensePlateNumber")
        val _columnIndexOfLicensePlateState: Int = getColumnIndexOrThrow(_stmt, "licensePlateState")
        val _columnIndexOfVehicleIdentificationNumber: Int = getColumnIndexOrThrow(_stmt, "vehicleIdentificationNumber")
        val _columnIndexOfDeviceEntryLocalTimestamp: Int = getColumnIndexOrThrow(_stmt, "deviceEntryLocalTimestamp")
        val _columnIndexOfDeviceEntryLongitude: Int = getColumnIndexOrThrow(_stmt, "deviceEntryLongitude")
        val _columnIndexOfDeviceEntryLatitude: Int = getColumnIndexOrThrow(_stmt, "deviceEntryLatitude")
        val _columnIndexOfDeviceEntryDirectionOfTravel: Int = getColumnIndexOrThrow(_stmt, "deviceEntryDirectionOfTravel")
        val _columnIndexOfDeviceExitLocalTimestamp: Int = getColumnIndexOrThrow(_stmt, "deviceExitLocalTimestamp")
        val _columnIndexOfDeviceExitLongitude: Int = getColumnIndexOrThrow(_stmt, "deviceExitLongitude")
        val _columnIndexOfDeviceExitLatitude: Int = getColumnIndexOrThrow(_stmt, "deviceExitLatitude")
        val _columnIndexOfDeviceExitDirectionOfTravel: Int = getColumnIndexOrThrow(_stmt, "deviceExitDirectionOfTravel")
        val _columnIndexOfDisplayedStatus: Int = getColumnIndexOrThrow(_stmt, "displayedStatus")
        val _result: MutableList<DBAlertEvent> = mutableListOf()
        while (_stmt.step()) {
          val _tmpAlertId: String = _stmt.getText(_columnIndexOfAlertId)
          val _tmpAlertName: String? = if (_stmt.isNull(_columnIndexOfAlertName)) null else _stmt.getText(_columnIndexOfAlertName)
          val _tmpAlertTypeCategoryName: String? = if (_stmt.isNull(_columnIndexOfAlertTypeCategoryName)) null else _stmt.getText(_columnIndexOfAlertTypeCategoryName)
          val _tmpType: String? = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)
          val _tmpAlertCoordinates: String? = if (_stmt.isNull(_columnIndexOfAlertCoordinates)) null else _stmt.getText(_columnIndexOfAlertCoordinates)
          val _tmpLicensePlateNumber: String? = if (_stmt.isNull(_columnIndexOfLicensePlateNumber)) null else _stmt.getText(_columnIndexOfLicensePlateNumber)
          val _tmpLicensePlateState: String? = if (_stmt.isNull(_columnIndexOfLicensePlateState)) null else _stmt.getText(_columnIndexOfLicensePlateState)
          val _tmpVehicleIdentificationNumber: String? = if (_stmt.isNull(_columnIndexOfVehicleIdentificationNumber)) null else _stmt.getText(_columnIndexOfVehicleIdentificationNumber)
          val _tmpDeviceEntryLocalTimestamp: String? = if (_stmt.isNull(_columnIndexOfDeviceEntryLocalTimestamp)) null else _stmt.getText(_columnIndexOfDeviceEntryLocalTimestamp)
          val _tmpDeviceEntryLongitude: Double? = if (_stmt.isNull(_columnIndexOfDeviceEntryLongitude)) null else _stmt.getDouble(_columnIndexOfDeviceEntryLongitude)
          val _tmpDeviceEntryLatitude: Double? = if (_stmt.isNull(_columnIndexOfDeviceEntryLatitude)) null else _stmt.getDouble(_columnIndexOfDeviceEntryLatitude)
          val _tmpDeviceEntryDirectionOfTravel: Int? = if (_stmt.isNull(_columnIndexOfDeviceEntryDirectionOfTravel)) null else _stmt.getLong(_columnIndexOfDeviceEntryDirectionOfTravel).toInt()
          val _tmpDeviceExitLocalTimestamp: String? = if (_stmt.isNull(_columnIndexOfDeviceExitLocalTimestamp)) null else _stmt.getText(_columnIndexOfDeviceExitLocalTimestamp)
          val _tmpDeviceExitLongitude: Double? = if (_stmt.isNull(_columnIndexOfDeviceExitLongitude)) null else _stmt.getDouble(_columnIndexOfDeviceExitLongitude)
          val _tmpDeviceExitLatitude: Double? = if (_stmt.isNull(_columnIndexOfDeviceExitLatitude)) null else _stmt.getDouble(_columnIndexOfDeviceExitLatitude)
          val _tmpDeviceExitDirectionOfTravel: Int? = if (_stmt.isNull(_columnIndexOfDeviceExitDirectionOfTravel)) null else _stmt.getLong(_columnIndexOfDeviceExitDirectionOfTravel).toInt()
          val _tmpDisplayedStatus: DBDisplayStatus? = if (_stmt.isNull(_columnIndexOfDisplayedStatus)) null else __DBDisplayStatus_stringToEnum(_stmt.getText(_columnIndexOfDisplayedStatus))
          _result.add(DBAlertEvent(_tmpAlertId, _tmpAlertName, _tmpAlertTypeCategoryName, _tmpType, _tmpAlertCoordinates, _tmpLicensePlateNumber, _tmpLicensePlateState, _tmpVehicleIdentificationNumber, _tmpDeviceEntryLocalTimestamp, _tmpDeviceEntryLongitude, _tmpDeviceEntryLatitude, _tmpDeviceEntryDirectionOfTravel, _tmpDeviceExitLocalTimestamp, _tmpDeviceExitLongitude, _tmpDeviceExitLatitude, _tmpDeviceExitDirectionOfTravel, _tmpDisplayedStatus))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAlertEvent(alertId: String) {
    val _sql: String = "DELETE FROM alert_event WHERE alertId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, alertId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __DBDisplayStatus_enumToString(_value: DBDisplayStatus): String = when (_value) {
    DBDisplayStatus.SUPPRESSED -> "SUPPRESSED"
    DBDisplayStatus.DISPLAYED -> "DISPLAYED"
    DBDisplayStatus.NONE -> "NONE"
  }

  private fun __DBDisplayStatus_stringToEnum(_value: String): DBDisplayStatus = when (_value) {
    "SUPPRESSED" -> DBDisplayStatus.SUPPRESSED
    "DISPLAYED" -> DBDisplayStatus.DISPLAYED
    "NONE" -> DBDisplayStatus.NONE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
