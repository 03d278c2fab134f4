/*
 * Moves enrollment_your_vehicle from version 51 to 52 by adding two columns.
 * registration_expiration is NOT NULL with empty text for existing rows, while
 * registration_image_uri may be null but also starts as empty text.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_51_52_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "ALTER TABLE `enrollment_your_vehicle` ADD COLUMN `registration_expiration` TEXT NOT NULL DEFAULT ''")
    connection.execSQL(
        "ALTER TABLE `enrollment_your_vehicle` ADD COLUMN `registration_image_uri` TEXT DEFAULT ''")
  }
}
