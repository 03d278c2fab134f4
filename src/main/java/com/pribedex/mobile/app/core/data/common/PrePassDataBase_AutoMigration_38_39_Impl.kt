/*
 * Migration that adds transponder_number to vehicles; existing vehicles take the default that the
 * NOT NULL column requires.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class PrePassDataBase_AutoMigration_38_39_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicles` ADD COLUMN `transponder_number` TEXT NOT NULL DEFAULT ''")
  }
}
