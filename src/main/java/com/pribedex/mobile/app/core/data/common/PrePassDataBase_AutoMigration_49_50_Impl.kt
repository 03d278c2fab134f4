/*
 * Moves alert_event from version 49 to 50 by adding a nullable displayedStatus text column;
 * existing rows get null.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_49_50_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "ALTER TABLE `alert_event` ADD COLUMN `displayedStatus` TEXT DEFAULT NULL")
  }
}
