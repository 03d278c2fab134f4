/*
 * Rebuilds site_journey_events from version 40 to 41 so directionOfTravel becomes part of the
 * primary key. SQLite cannot change a primary key in place, so the steps must run in this order:
 * create a copy table, copy the rows, drop the old table, rename the copy, then check foreign
 * keys.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_40_41_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `_new_site_journey_events` (`siteId` INTEGER NOT NULL, `journeyType` INTEGER NOT NULL, `radius` REAL NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `directionOfTravel` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`siteId`, `journeyType`, `radius`, `latitude`, `longitude`, `directionOfTravel`), FOREIGN KEY(`siteId`) REFERENCES `sites`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // directionOfTravel is left out of the copy, so every migrated row gets -1. For example, a row
    // for siteId 7 comes across with directionOfTravel -1, and later rows for the same point may
    // differ only by direction.
    connection.execSQL("INSERT INTO `_new_site_journey_events` (`siteId`,`journeyType`,`radius`,`latitude`,`longitude`) SELECT `siteId`,`journeyType`,`radius`,`latitude`,`longitude` FROM `site_journey_events`")
    connection.execSQL("DROP TABLE `site_journey_events`")
    connection.execSQL("ALTER TABLE `_new_site_journey_events` RENAME TO `site_journey_events`")
    // Runs after the rename so the check sees the final table name; any siteId with no matching
    // sites row fails the migration.
    foreignKeyCheck(connection, "site_journey_events")
  }
}
