/*
 * Moves enrollment_your_vehicle from version 52 to 53 by adding a NOT NULL plateAlreadyExists flag
 * column, set to 0 for existing rows.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_52_53_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "ALTER TABLE `enrollment_your_vehicle` ADD COLUMN `plateAlreadyExists` INTEGER NOT NULL DEFAULT 0")
  }
}
