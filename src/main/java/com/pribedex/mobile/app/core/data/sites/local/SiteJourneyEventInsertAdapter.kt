/*
 * Supplies the INSERT SQL that serves as the insert half of the journey-event upsert, binding the
 * six DBSiteJourneyEvent fields in column order.
 */
package com.pribedex.mobile.app.core.data.sites.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSiteJourneyEvent

internal class SiteJourneyEventInsertAdapter : EntityInsertAdapter<DBSiteJourneyEvent>() {
  protected override fun createQuery(): String =
      "INSERT INTO `site_journey_events` (`siteId`,`journeyType`,`radius`,`latitude`,`longitude`,`directionOfTravel`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DBSiteJourneyEvent) {
    // The Int fields are widened to Long because SQLite integers are bound through bindLong, and
    // none of these fields is nullable.
    statement.bindLong(1, entity.siteId.toLong())
    statement.bindLong(2, entity.journeyType.toLong())
    statement.bindDouble(3, entity.radius)
    statement.bindDouble(4, entity.latitude)
    statement.bindDouble(5, entity.longitude)
    statement.bindLong(6, entity.directionOfTravel.toLong())
  }
}
