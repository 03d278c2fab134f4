/*
 * Supplies the UPDATE SQL that serves as the fallback half of the journey-event upsert. Both the
 * SET list and the WHERE clause name all six columns, so bind writes each field twice, once at
 * positions 1 to 6 and once at 7 to 12. Because both halves get the same values, a row matches
 * only when it already equals the entity, and the update then rewrites it unchanged.
 */
package com.pribedex.mobile.app.core.data.sites.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSiteJourneyEvent

internal class SiteJourneyEventUpdateAdapter : EntityDeleteOrUpdateAdapter<DBSiteJourneyEvent>() {
  protected override fun createQuery(): String =
      "UPDATE `site_journey_events` SET `siteId` = ?,`journeyType` = ?,`radius` = ?,`latitude` = ?,`longitude` = ?,`directionOfTravel` = ? WHERE `siteId` = ? AND `journeyType` = ? AND `radius` = ? AND `latitude` = ? AND `longitude` = ? AND `directionOfTravel` = ?"

  /**
   * Each field is read into a local once, so the SET values and the WHERE values come from the
   * same read.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DBSiteJourneyEvent) {
    val _tmpSiteId: Int = entity.siteId
    statement.bindLong(1, _tmpSiteId.toLong())
    val _tmpJourneyType: Int = entity.journeyType
    statement.bindLong(2, _tmpJourneyType.toLong())
    val _tmpRadius: Double = entity.radius
    statement.bindDouble(3, _tmpRadius)
    val _tmpLatitude: Double = entity.latitude
    statement.bindDouble(4, _tmpLatitude)
    val _tmpLongitude: Double = entity.longitude
    statement.bindDouble(5, _tmpLongitude)
    val _tmpDirectionOfTravel: Int = entity.directionOfTravel
    statement.bindLong(6, _tmpDirectionOfTravel.toLong())
    // Positions 7 to 12 must mirror positions 1 to 6 in the same column order. Doubles compare
    // exactly, so a stored 51.5 does not match 51.500001.
    statement.bindLong(7, _tmpSiteId.toLong())
    statement.bindLong(8, _tmpJourneyType.toLong())
    statement.bindDouble(9, _tmpRadius)
    statement.bindDouble(10, _tmpLatitude)
    statement.bindDouble(11, _tmpLongitude)
    statement.bindLong(12, _tmpDirectionOfTravel.toLong())
  }
}
