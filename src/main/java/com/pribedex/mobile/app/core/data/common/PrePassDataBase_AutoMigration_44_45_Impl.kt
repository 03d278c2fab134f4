/*
 * Moves enrollment_your_vehicle from version 44 to 45 by adding a NOT NULL irp_image_uri column,
 * with existing rows set to empty text.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_44_45_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "ALTER TABLE `enrollment_your_vehicle` ADD COLUMN `irp_image_uri` TEXT NOT NULL DEFAULT ''")
  }
}
