/*
 * Rebuilds enrollment_your_vehicle from version 55 to 56 so irp_expiration and
 * registration_expiration may hold null, which SQLite's ALTER TABLE cannot change in place. A copy
 * table with the new definition is created and every row is copied into it. The original is then
 * dropped and the copy renamed, in that order, followed by a foreign key check.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_55_56_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    // Keeps the three-column primary key and the cascading link to enrollments. plateAlreadyExists
    // sits after manuallyAdded here, which is harmless because the copy names its columns.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `_new_enrollment_your_vehicle` (`enrollment_id` TEXT NOT NULL, `vehicle_number` TEXT NOT NULL, `vin` TEXT NOT NULL, `declared_weight` INTEGER NOT NULL, `make` TEXT NOT NULL DEFAULT '', `model` TEXT NOT NULL DEFAULT '', `manuallyAdded` INTEGER NOT NULL DEFAULT 0, `plateAlreadyExists` INTEGER NOT NULL DEFAULT 0, `license_plate_number` TEXT NOT NULL, `license_plate_state` TEXT NOT NULL, `irp_number` TEXT NOT NULL, `irp_state` TEXT NOT NULL, `irp_expiration` TEXT, `irp_imageFileName` TEXT NOT NULL, `irp_image_uri` TEXT, `registration_expiration` TEXT, `registration_image_uri` TEXT DEFAULT '', PRIMARY KEY(`enrollment_id`, `vin`, `license_plate_number`), FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // Values come across unchanged, so an irp_expiration or registration_expiration holding empty
    // text stays empty rather than turning null.
    connection.execSQL(
        "INSERT INTO `_new_enrollment_your_vehicle` (`enrollment_id`,`vehicle_number`,`vin`,`declared_weight`,`make`,`model`,`manuallyAdded`,`plateAlreadyExists`,`license_plate_number`,`license_plate_state`,`irp_number`,`irp_state`,`irp_expiration`,`irp_imageFileName`,`irp_image_uri`,`registration_expiration`,`registration_image_uri`) SELECT `enrollment_id`,`vehicle_number`,`vin`,`declared_weight`,`make`,`model`,`manuallyAdded`,`plateAlreadyExists`,`license_plate_number`,`license_plate_state`,`irp_number`,`irp_state`,`irp_expiration`,`irp_imageFileName`,`irp_image_uri`,`registration_expiration`,`registration_image_uri` FROM `enrollment_your_vehicle`")
    connection.execSQL("DROP TABLE `enrollment_your_vehicle`")
    connection.execSQL("ALTER TABLE `_new_enrollment_your_vehicle` RENAME TO `enrollment_your_vehicle`")
    foreignKeyCheck(connection, "enrollment_your_vehicle")
  }
}
