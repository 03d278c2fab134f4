/*
 * Migration that applies in one pass the changes the stepwise migrations make: two enrollment
 * flags, the company-details and your-vehicle tables, a rebuilt vehicles table and a rebuilt
 * site_journey_events table with a direction column. Each rebuild creates a _new_ table, copies
 * the shared columns, drops the original and renames the copy, so the drop must come after the
 * copy.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class PrePassDataBase_AutoMigration_36_42_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(connection: SQLiteConnection) {
    // Added NOT NULL columns need a default, so existing enrollments start with both flags false.
    connection.execSQL("ALTER TABLE `enrollments` ADD COLUMN `payment_successful` INTEGER NOT NULL DEFAULT false")
    connection.execSQL("ALTER TABLE `enrollments` ADD COLUMN `confirm_enrollment_successful` INTEGER NOT NULL DEFAULT false")
    // Keyed by enrollment_id alone, so there is one company record per enrollment, deleted along
    // with it.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_company_details` (`enrollment_id` TEXT NOT NULL, `company_name` TEXT NOT NULL, `street_address` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip_code` TEXT NOT NULL, PRIMARY KEY(`enrollment_id`), FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // The key is enrollment and vin, so an enrollment may list several vehicles but each vin only
    // once.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_your_vehicle` (`enrollment_id` TEXT NOT NULL, `vehicle_number` TEXT NOT NULL, `vin` TEXT NOT NULL, `declared_weight` INTEGER NOT NULL, `license_plate_number` TEXT NOT NULL, `license_plate_state` TEXT NOT NULL, `irp_number` TEXT NOT NULL, `irp_state` TEXT NOT NULL, `irp_expiration` TEXT NOT NULL, `irp_imageFileName` TEXT NOT NULL, PRIMARY KEY(`enrollment_id`, `vin`), FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // service_type is now TEXT with the default 'NONE'. It is not copied, so every existing
    // vehicle gets 'NONE'; transponder_number, which 38_39 adds, starts empty.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicles` (`id` TEXT NOT NULL, `state` TEXT NOT NULL, `plate` TEXT NOT NULL, `vin` TEXT NOT NULL, `picture` TEXT NOT NULL, `accountId` TEXT NOT NULL, `service_type` TEXT NOT NULL DEFAULT 'NONE', `vehicle_number` TEXT NOT NULL DEFAULT '', `is_selected` INTEGER NOT NULL DEFAULT 0, `is_pinned` INTEGER NOT NULL DEFAULT 0, `transponder_number` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
    connection.execSQL("INSERT INTO `_new_vehicles` (`id`,`state`,`plate`,`vin`,`picture`,`accountId`,`is_selected`,`is_pinned`) SELECT `id`,`state`,`plate`,`vin`,`picture`,`accountId`,`is_selected`,`is_pinned` FROM `vehicles`")
    connection.execSQL("DROP TABLE `vehicles`")
    connection.execSQL("ALTER TABLE `_new_vehicles` RENAME TO `vehicles`")
    // directionOfTravel joins the primary key but is not copied, so every existing journey event
    // gets -1.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_site_journey_events` (`siteId` INTEGER NOT NULL, `journeyType` INTEGER NOT NULL, `radius` REAL NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `directionOfTravel` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`siteId`, `journeyType`, `radius`, `latitude`, `longitude`, `directionOfTravel`), FOREIGN KEY(`siteId`) REFERENCES `sites`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_site_journey_events` (`siteId`,`journeyType`,`radius`,`latitude`,`longitude`) SELECT `siteId`,`journeyType`,`radius`,`latitude`,`longitude` FROM `site_journey_events`")
    connection.execSQL("DROP TABLE `site_journey_events`")
    connection.execSQL("ALTER TABLE `_new_site_journey_events` RENAME TO `site_journey_events`")
    // Room's foreignKeyCheck fails the migration if any rebuilt row points at a siteId missing
    // from sites.
    foreignKeyCheck(connection, "site_journey_events")
  }
}
