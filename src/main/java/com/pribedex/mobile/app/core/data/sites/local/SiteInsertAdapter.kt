/*
 * Supplies the INSERT SQL and parameter binding that serve as the insert half of the sites upsert
 * in SiteDao_Impl. bind copies a DBSite into the fifteen placeholders in column order. Booleans
 * become 0 or 1, and wimSite and phase become SQL NULL when they are null.
 */
package com.pribedex.mobile.app.core.data.sites.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSite

internal class SiteInsertAdapter : EntityInsertAdapter<DBSite>() {
  protected override fun createQuery(): String =
      "INSERT INTO `sites` (`id`,`name`,`latitude`,`longitude`,`radius`,`siteExitType`,`complianceType`,`isRfid`,`directionOfTravel`,`rampEntranceLatitude`,`rampEntranceLongitude`,`wimSite`,`lastModifiedDate`,`phase`,`hasSatelliteWim`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder positions must follow the column list in createQuery. A new column has to be added
   * here, in SiteUpdateAdapter and in the read loop of getAllSites.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DBSite) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindDouble(3, entity.latitude)
    statement.bindDouble(4, entity.longitude)
    statement.bindDouble(5, entity.radius)
    statement.bindLong(6, entity.siteExitType.toLong())
    statement.bindLong(7, entity.complianceType.toLong())
    // true is stored as 1 and false as 0, which getAllSites reads back as non-zero meaning true.
    val _tmp: Int = if (entity.isRfid) 1 else 0
    statement.bindLong(8, _tmp.toLong())
    statement.bindLong(9, entity.directionOfTravel.toLong())
    statement.bindDouble(10, entity.rampEntranceLatitude)
    statement.bindDouble(11, entity.rampEntranceLongitude)
    // A null wimSite binds NULL, true binds 1 and false binds 0, matching the isNull check used on
    // read.
    val _tmpWimSite: Boolean? = entity.wimSite
    val _tmp_1: Int?
    if (_tmpWimSite == null) {
      _tmp_1 = null
    } else {
      _tmp_1 = if (_tmpWimSite) 1 else 0
    }
    if (_tmp_1 == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmp_1.toLong())
    }
    statement.bindText(13, entity.lastModifiedDate)
    val _tmpPhase: String? = entity.phase
    if (_tmpPhase == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpPhase)
    }
    val _tmp_2: Int = if (entity.hasSatelliteWim) 1 else 0
    statement.bindLong(15, _tmp_2.toLong())
  }
}
