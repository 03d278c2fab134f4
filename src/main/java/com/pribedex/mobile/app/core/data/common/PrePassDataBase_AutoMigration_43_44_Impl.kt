/*
 * Moves the schema from version 43 to 44. Four address columns are added to enrollment_fleet_info,
 * each NOT NULL with an empty-text default for existing rows, and a new enrollment_iftas table is
 * created.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_43_44_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "ALTER TABLE `enrollment_fleet_info` ADD COLUMN `street_address` TEXT NOT NULL DEFAULT ''")
    connection.execSQL(
        "ALTER TABLE `enrollment_fleet_info` ADD COLUMN `city` TEXT NOT NULL DEFAULT ''")
    connection.execSQL(
        "ALTER TABLE `enrollment_fleet_info` ADD COLUMN `state` TEXT NOT NULL DEFAULT ''")
    connection.execSQL(
        "ALTER TABLE `enrollment_fleet_info` ADD COLUMN `zip_code` TEXT NOT NULL DEFAULT ''")
    // IF NOT EXISTS leaves an existing table untouched. id is generated for each row, and
    // enrollment_id may be null, but a non-null value must match an enrollments id and follows
    // that row's updates and deletes.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `enrollment_iftas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enrollment_id` TEXT, `number` TEXT NOT NULL, `state` TEXT NOT NULL, `expiration_date` TEXT NOT NULL, `manually_added` INTEGER NOT NULL, `image_uri` TEXT, FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
  }
}
