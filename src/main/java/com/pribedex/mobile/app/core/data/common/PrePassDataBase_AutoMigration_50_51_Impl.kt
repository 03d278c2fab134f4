/*
 * Moves sites from version 50 to 51 by adding a NOT NULL hasSatelliteWim flag column, set to 0 for
 * every existing row.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_50_51_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "ALTER TABLE `sites` ADD COLUMN `hasSatelliteWim` INTEGER NOT NULL DEFAULT 0")
  }
}
