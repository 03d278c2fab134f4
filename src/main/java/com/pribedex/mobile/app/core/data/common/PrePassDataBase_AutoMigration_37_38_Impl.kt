/*
 * Migration that adds a payment_successful flag to enrollments and creates the company-details and
 * your-vehicle tables, each tied to enrollments with cascading updates and deletes.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class PrePassDataBase_AutoMigration_37_38_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(connection: SQLiteConnection) {
    // Existing enrollments get false, since a NOT NULL column added by ALTER TABLE needs a
    // default.
    connection.execSQL("ALTER TABLE `enrollments` ADD COLUMN `payment_successful` INTEGER NOT NULL DEFAULT false")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_company_details` (`enrollment_id` TEXT NOT NULL, `company_name` TEXT NOT NULL, `street_address` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip_code` TEXT NOT NULL, PRIMARY KEY(`enrollment_id`), FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // vin is part of the key, so one enrollment may hold several vehicles with distinct vins.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_your_vehicle` (`enrollment_id` TEXT NOT NULL, `vehicle_number` TEXT NOT NULL, `vin` TEXT NOT NULL, `declared_weight` INTEGER NOT NULL, `license_plate_number` TEXT NOT NULL, `license_plate_state` TEXT NOT NULL, `irp_number` TEXT NOT NULL, `irp_state` TEXT NOT NULL, `irp_expiration` TEXT NOT NULL, `irp_imageFileName` TEXT NOT NULL, PRIMARY KEY(`enrollment_id`, `vin`), FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
  }
}
