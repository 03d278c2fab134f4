package com.pribedex.mobile.app.core.data.lastDecision.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.`data`.lastDecision.local.entities.DBLastDecision
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LastDecisionDao_Impl(
  __db: RoomDatabase,
) : LastDecisionDao {
  private val __db: RoomDatabase

  internal val __upsertAdapterOfDBLastDecision: EntityUpsertAdapter<DBLastDecision>
  init {
    this.__db = __db
    this.__upsertAdapterOfDBLastDecision = EntityUpsertAdapter<DBLastDecision>(object :
        EntityInsertAdapter<DBLastDecision>() {
      protected override fun createQuery(): String =
          "INSERT INTO `last_decision` (`vehicleId`,`decisionId`,`decision`,`pullInReasons`,`siteId`,`eventTime`,`siteName`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBLastDecision) {
        statement.bindText(1, entity.vehicleId)
        statement.bindLong(2, entity.decisionId.toLong())
        statement.bindText(3, entity.decision)
        val _tmpPullInReasons: String? = entity.pullInReasons
        if (_tmpPullInReasons == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPullInReasons)
        }
        statement.bindLong(5, entity.siteId.toLong())
        statement.bindText(6, entity.eventTime)
        statement.bindText(7, entity.siteName)
      }
    }, object : EntityDeleteOrUpdateAdapter<DBLastDecision>() {
      protected override fun createQuery(): String =
          "UPDATE `last_decision` SET `vehicleId` = ?,`decisionId` = ?,`decision` = ?,`pullInReasons` = ?,`siteId` = ?,`eventTime` = ?,`siteName` = ? WHERE `vehicleId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBLastDecision) {
        statement.bindText(1, entity.vehicleId)
        statement.bindLong(2, entity.decisionId.toLong())
        statement.bindText(3, entity.decision)
        val _tmpPullInReasons: String? = entity.pullInReasons
        if (_tmpPullInReasons == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPullInReasons)
        }
        statement.bindLong(5, entity.siteId.toLong())
        statement.bindText(6, entity.eventTime)
        statement.bindText(7, entity.siteName)
        statement.bindText(8, entity.vehicleId)
      }
    })
  }

  public override suspend fun upsert(lastDecision: DBLastDecision): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfDBLastDecision.upsert(_connection, lastDecision)
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM last_decision"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByVehicleId(vehicleId: String): Flow<DBLastDecision?> {
    val _sql: String = "SELECT * FROM last_decision WHERE vehicleId = ?"
    return createFlow(__db, false, arrayOf("last_decision")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, vehicleId)
        val _columnIndexOfVehicleId: Int = getColumnIndexOrThrow(_stmt, "vehicleId")
        val _columnIndexOfDecisionId: Int = getColumnIndexOrThrow(_stmt, "decisionId")
        val _columnIndexOfDecision: Int = getColumnIndexOrThrow(_stmt, "decision")
        val _columnIndexOfPullInReasons: Int = getColumnIndexOrThrow(_stmt, "pullInReasons")
        val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_stmt, "siteId")
        val _columnIndexOfEventTime: Int = getColumnIndexOrThrow(_stmt, "eventTime")
        val _columnIndexOfSiteName: Int = getColumnIndexOrThrow(_stmt, "siteName")
        val _result: DBLastDecision?
        if (_stmt.step()) {
          val _tmpVehicleId: String = _stmt.getText(_columnIndexOfVehicleId)
          val _tmpDecisionId: Int = _stmt.getLong(_columnIndexOfDecisionId).toInt()
          val _tmpDecision: String = _stmt.getText(_columnIndexOfDecision)
          val _tmpPullInReasons: String? = if (_stmt.isNull(_columnIndexOfPullInReasons)) null
              else _stmt.getText(_columnIndexOfPullInReasons)
          val _tmpSiteId: Int = _stmt.getLong(_columnIndexOfSiteId).toInt()
          val _tmpEventTime: String = _stmt.getText(_columnIndexOfEventTime)
          val _tmpSiteName: String = _stmt.getText(_columnIndexOfSiteName)
          _result = DBLastDecision(_tmpVehicleId, _tmpDecisionId, _tmpDecision, _tmpPullInReasons,
              _tmpSiteId, _tmpEventTime, _tmpSiteName)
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
