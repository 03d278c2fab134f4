/*
 * Rebuilds enrollment_your_vehicle from version 45 to 46 with the same columns, but irp_image_uri
 * is now nullable, which SQLite's ALTER TABLE cannot do in place. The steps run in a fixed order:
 * create the copy table, copy every row, drop the original, rename the copy, then check its
 * foreign key.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_45_46_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `_new_enrollment_your_vehicle` (`enrollment_id` TEXT NOT NULL, `vehicle_number` TEXT NOT NULL, `vin` TEXT NOT NULL, `declared_weight` INTEGER NOT NULL, `make` TEXT NOT NULL DEFAULT '', `model` TEXT NOT NULL DEFAULT '', `manuallyAdded` INTEGER NOT NULL DEFAULT 0, `license_plate_number` TEXT NOT NULL, `license_plate_state` TEXT NOT NULL, `irp_number` TEXT NOT NULL, `irp_state` TEXT NOT NULL, `irp_expiration` TEXT NOT NULL, `irp_imageFileName` TEXT NOT NULL, `irp_image_uri` TEXT, PRIMARY KEY(`enrollment_id`, `vin`), FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // Columns are named on both sides, so each value lands in the right column whatever the column
    // order. irp_image_uri values copy as they are, so empty text stays empty rather than becoming
    // null.
    connection.execSQL("INSERT INTO `_new_enrollment_your_vehicle` (`enrollment_id`,`vehicle_number`,`vin`,`declared_weight`,`make`,`model`,`manuallyAdded`,`license_plate_number`,`license_plate_state`,`irp_number`,`irp_state`,`irp_expiration`,`irp_imageFileName`,`irp_image_uri`) SELECT `enrollment_id`,`vehicle_number`,`vin`,`declared_weight`,`make`,`model`,`manuallyAdded`,`license_plate_number`,`license_plate_state`,`irp_number`,`irp_state`,`irp_expiration`,`irp_imageFileName`,`irp_image_uri` FROM `enrollment_your_vehicle`")
    connection.execSQL("DROP TABLE `enrollment_your_vehicle`")
    connection.execSQL("ALTER TABLE `_new_enrollment_your_vehicle` RENAME TO `enrollment_your_vehicle`")
    // Fails the migration if any enrollment_id has no matching enrollments row.
    foreignKeyCheck(connection, "enrollment_your_vehicle")
  }
}
