/*
 * Moves vehicles from version 54 to 55 by adding a NOT NULL pre_cleared_status text column, which
 * existing rows receive as PENDING.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_54_55_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "ALTER TABLE `vehicles` ADD COLUMN `pre_cleared_status` TEXT NOT NULL DEFAULT 'PENDING'")
  }
}
