/*
 * Supplies the UPDATE SQL that serves as the fallback half of the sites upsert, rewriting all
 * fifteen columns of the row whose id equals the entity's id. bind follows the SET order at
 * positions 1 to 15, using the same boolean and null encoding as SiteInsertAdapter, and puts the
 * id again at position 16 for the WHERE clause.
 */
package com.pribedex.mobile.app.core.data.sites.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSite

internal class SiteUpdateAdapter : EntityDeleteOrUpdateAdapter<DBSite>() {
  protected override fun createQuery(): String =
      "UPDATE `sites` SET `id` = ?,`name` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`siteExitType` = ?,`complianceType` = ?,`isRfid` = ?,`directionOfTravel` = ?,`rampEntranceLatitude` = ?,`rampEntranceLongitude` = ?,`wimSite` = ?,`lastModifiedDate` = ?,`phase` = ?,`hasSatelliteWim` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DBSite) {
    // id is read once and bound at both position 1 and position 16, so SET id keeps the key
    // unchanged and the WHERE clause targets that same row.
    val _tmpId: Long = entity.id
    statement.bindLong(1, _tmpId)
    statement.bindText(2, entity.name)
    statement.bindDouble(3, entity.latitude)
    statement.bindDouble(4, entity.longitude)
    statement.bindDouble(5, entity.radius)
    statement.bindLong(6, entity.siteExitType.toLong())
    statement.bindLong(7, entity.complianceType.toLong())
    val _tmp: Int = if (entity.isRfid) 1 else 0
    statement.bindLong(8, _tmp.toLong())
    statement.bindLong(9, entity.directionOfTravel.toLong())
    statement.bindDouble(10, entity.rampEntranceLatitude)
    statement.bindDouble(11, entity.rampEntranceLongitude)
    // This encoding must match SiteInsertAdapter, so that a site written through either path of
    // the upsert stores the same values.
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
    // Position 16 is the WHERE id placeholder that follows the fifteen SET placeholders.
    statement.bindLong(16, _tmpId)
  }
}
