/*
 * Implements SiteDao on a Room database by deleting, upserting and reading rows of the sites and
 * site_journey_events tables. Every method runs its SQL inside performSuspending or
 * performInTransactionSuspending, which supply the connection. Writes pass false as the read-only
 * flag, and getAllSites passes true. Upserts go through two EntityUpsertAdapter instances built in
 * init from the insert and update adapters. getAllSites reads every site, gathers their ids into a
 * LongSparseArray of empty lists, and lets fillJourneyEvents fill those lists with one IN query
 * per chunk of at most 999 ids, so a read takes one sites query plus one events query per chunk.
 */
package com.pribedex.mobile.app.core.data.sites.local

import androidx.collection.LongSparseArray
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSite
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSiteJourneyEvent
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSiteWithJourneyEvents

class SiteDao_Impl(
  __db: RoomDatabase,
) : SiteDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfDBSite: EntityUpsertAdapter<DBSite>

  private val __upsertAdapterOfDBSiteJourneyEvent: EntityUpsertAdapter<DBSiteJourneyEvent>
  init {
    this.__db = __db
    // EntityUpsertAdapter tries SiteInsertAdapter first and falls back to SiteUpdateAdapter when
    // the insert hits a primary-key or unique conflict.
    this.__upsertAdapterOfDBSite = EntityUpsertAdapter<DBSite>(SiteInsertAdapter(), SiteUpdateAdapter())
    // The fallback here is SiteJourneyEventUpdateAdapter, whose WHERE clause compares all six
    // columns, so it only matches an event row that already holds identical values.
    this.__upsertAdapterOfDBSiteJourneyEvent = EntityUpsertAdapter<DBSiteJourneyEvent>(SiteJourneyEventInsertAdapter(),
        SiteJourneyEventUpdateAdapter())
  }

  /**
   * A DELETE without a WHERE clause removes every row; this statement does not itself touch
   * site_journey_events.
   */
  public override suspend fun deleteAllSites(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM sites"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllEvents(): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    val _sql: String = "DELETE FROM site_journey_events"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The whole list is written inside a single performSuspending block opened with the transaction
   * flag, rather than one block per site.
   */
  public override suspend fun upsertSites(sites: List<DBSite>): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __upsertAdapterOfDBSite.upsert(_connection, sites)
  }

  public override suspend fun upsertEvents(events: List<DBSiteJourneyEvent>): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __upsertAdapterOfDBSiteJourneyEvent.upsert(_connection, events)
  }

  /**
   * Runs the default body from SiteDao through super inside performInTransactionSuspending, so
   * everything that body writes commits or rolls back as one transaction.
   */
  public override suspend fun upsertSitesWithEvents(sites: ArrayList<DBSite>,
      events: ArrayList<DBSiteJourneyEvent>): Unit = performInTransactionSuspending(__db) {
    super@SiteDao_Impl.upsertSitesWithEvents(sites, events)
  }

  public override suspend fun getAllSites(): List<DBSiteWithJourneyEvents> {
    return performSuspending(__db, true, true) { _connection ->
      val _sql: String = "SELECT * FROM sites"
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfRadius: Int = getColumnIndexOrThrow(_stmt, "radius")
        val _columnIndexOfSiteExitType: Int = getColumnIndexOrThrow(_stmt, "siteExitType")
        val _columnIndexOfComplianceType: Int = getColumnIndexOrThrow(_stmt, "complianceType")
        val _columnIndexOfRfid: Int = getColumnIndexOrThrow(_stmt, "isRfid")
        val _columnIndexOfDirectionOfTravel: Int = getColumnIndexOrThrow(_stmt, "directionOfTravel")
        val _columnIndexOfRampEntranceLatitude: Int = getColumnIndexOrThrow(_stmt,
            "rampEntranceLatitude")
        val _columnIndexOfRampEntranceLongitude: Int = getColumnIndexOrThrow(_stmt,
            "rampEntranceLongitude")
        val _columnIndexOfWimSite: Int = getColumnIndexOrThrow(_stmt, "wimSite")
        val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfHasSatelliteWim: Int = getColumnIndexOrThrow(_stmt, "hasSatelliteWim")
        val _result: MutableList<DBSite> = mutableListOf()
        while (_stmt.step()) {
          val _item: DBSite
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpRadius: Double
          _tmpRadius = _stmt.getDouble(_columnIndexOfRadius)
          val _tmpSiteExitType: Int
          // Int fields are stored as INTEGER, read back as Long and narrowed with toInt.
          _tmpSiteExitType = _stmt.getLong(_columnIndexOfSiteExitType).toInt()
          val _tmpComplianceType: Int
          _tmpComplianceType = _stmt.getLong(_columnIndexOfComplianceType).toInt()
          val _tmpRfid: Boolean
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfRfid)
          // Any non-zero value counts as true, so a stored 1 or 5 both read as true.
          _tmpRfid = _tmp != 0L
          val _tmpDirectionOfTravel: Int
          _tmpDirectionOfTravel = _stmt.getLong(_columnIndexOfDirectionOfTravel).toInt()
          val _tmpRampEntranceLatitude: Double
          _tmpRampEntranceLatitude = _stmt.getDouble(_columnIndexOfRampEntranceLatitude)
          val _tmpRampEntranceLongitude: Double
          _tmpRampEntranceLongitude = _stmt.getDouble(_columnIndexOfRampEntranceLongitude)
          val _tmpWimSite: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfWimSite)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfWimSite).toInt()
          }
          _tmpWimSite = _tmp_1?.let { it != 0 }
          val _tmpLastModifiedDate: String
          _tmpLastModifiedDate = _stmt.getText(_columnIndexOfLastModifiedDate)
          val _tmpPhase: String?
          if (_stmt.isNull(_columnIndexOfPhase)) {
            _tmpPhase = null
          } else {
            _tmpPhase = _stmt.getText(_columnIndexOfPhase)
          }
          val _tmpHasSatelliteWim: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfHasSatelliteWim).toInt()
          _tmpHasSatelliteWim = _tmp_2 != 0
          _item =
              DBSite(_tmpId,_tmpName,_tmpLatitude,_tmpLongitude,_tmpRadius,_tmpSiteExitType,_tmpComplianceType,_tmpRfid,_tmpDirectionOfTravel,_tmpRampEntranceLatitude,_tmpRampEntranceLongitude,_tmpWimSite,_tmpLastModifiedDate,_tmpPhase,_tmpHasSatelliteWim)
          _result.add(_item)
        }
        // reset rewinds the same prepared statement, letting a second pass over the identical
        // result set collect the site ids.
        _stmt.reset()
        val _infoJourneyEvents: LongSparseArray<MutableList<DBSiteJourneyEvent>> =
            LongSparseArray<MutableList<DBSiteJourneyEvent>>()
        while (_stmt.step()) {
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // The containsKey check keeps an existing list from being replaced if the same id shows
          // up again.
          if (_infoJourneyEvents.containsKey(_tmpKey_1)) {
            continue
          }
          _infoJourneyEvents.put(_tmpKey_1, mutableListOf<DBSiteJourneyEvent>())
        }
        _stmt.reset()
        // Fills each list in _infoJourneyEvents in place; on an empty table the map is empty and
        // no events query runs.
        fillJourneyEvents(_connection, _infoJourneyEvents)
        // checkNotNull holds because every site id was entered during the second pass, and a site
        // with no events gets an empty list.
        _result.map { site ->
          val result: DBSiteWithJourneyEvents = DBSiteWithJourneyEvents(site,
              checkNotNull(_infoJourneyEvents.get(site.id)))
          result
        }
      }
    }
  }

  /**
   * Adds each matching DBSiteJourneyEvent to the list stored under its siteId key, mutating the
   * caller's lists rather than returning anything.
   */
  private fun fillJourneyEvents(_connection: SQLiteConnection,
      map: LongSparseArray<MutableList<DBSiteJourneyEvent>>) {
    // Returning here avoids building an IN () clause that has no placeholders.
    if (map.size() == 0) {
      return
    }
    // Large key sets are queried in chunks of 999 to stay within SQLite's bound-argument limit.
    if (map.size() > 999) {
      val _tmpInnerMap_1: LongSparseArray<MutableList<DBSiteJourneyEvent>> =
          LongSparseArray<MutableList<DBSiteJourneyEvent>>(999)
      val _mapCount: Int = map.size()
      var _mapIndex: Int = 0
      var _tmpInnerIndex_1: Int = 0
      while (_mapIndex < _mapCount) {
        // The inner map holds the same list objects as the outer map, so events added while
        // handling a chunk show up in the caller's map.
        _tmpInnerMap_1.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
        _mapIndex++
        _tmpInnerIndex_1++
        if (_tmpInnerIndex_1 == 999) {
          fillJourneyEvents(_connection, _tmpInnerMap_1)
          // Clearing the inner map lets it be reused for the next chunk; the lists it referenced
          // stay in the outer map.
          _tmpInnerMap_1.clear()
          _tmpInnerIndex_1 = 0
        }
      }
      if (_tmpInnerIndex_1 > 0) {
        fillJourneyEvents(_connection, _tmpInnerMap_1)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    // The columns are named in a fixed order so that the hard-coded indexes 0 to 5 below match
    // them.
    _sb.append("SELECT `siteId`,`journeyType`,`radius`,`latitude`,`longitude`,`directionOfTravel` FROM `site_journey_events` WHERE `siteId` IN (")
    val _inputSize: Int = map.size()
    // appendPlaceholders writes one comma-separated ? per key, so 3 keys give "?,?,?".
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite bind indexes start at 1, while keyAt indexes start at 0.
    var _argIndex: Int = 1
    for (i in 0 until _inputSize) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "siteId")
      // If siteId is absent from the result, the method returns with every list left empty;
      // finally still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfSiteId: Int = 0
      val _columnIndexOfJourneyType: Int = 1
      val _columnIndexOfRadius: Int = 2
      val _columnIndexOfLatitude: Int = 3
      val _columnIndexOfLongitude: Int = 4
      val _columnIndexOfDirectionOfTravel: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows whose siteId is not a key in this map are skipped.
        val _tmpRelation: MutableList<DBSiteJourneyEvent>? = map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: DBSiteJourneyEvent
          val _tmpSiteId: Int
          _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId).toInt()
          val _tmpJourneyType: Int
          _tmpJourneyType = _stmt.getLong(_columnIndexOfJourneyType).toInt()
          val _tmpRadius: Double
          _tmpRadius = _stmt.getDouble(_columnIndexOfRadius)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpDirectionOfTravel: Int
          _tmpDirectionOfTravel = _stmt.getLong(_columnIndexOfDirectionOfTravel).toInt()
          _item_1 =
              DBSiteJourneyEvent(_tmpSiteId,_tmpJourneyType,_tmpRadius,_tmpLatitude,_tmpLongitude,_tmpDirectionOfTravel)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The statement is prepared outside any use block, so this finally is what closes it on
      // early returns and on exceptions.
      _stmt.close()
    }
  }

  public companion object
}
