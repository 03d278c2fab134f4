/*
 * Migration that adds carrier_name to enrollment fleet info; existing rows take the column
 * default, which a NOT NULL column added this way requires.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class PrePassDataBase_AutoMigration_35_36_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `enrollment_fleet_info` ADD COLUMN `carrier_name` TEXT NOT NULL DEFAULT ''")
  }
}
