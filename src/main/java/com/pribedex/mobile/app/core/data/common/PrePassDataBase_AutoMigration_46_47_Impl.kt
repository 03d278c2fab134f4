/*
 * Moves enrollments from version 46 to 47 by adding a NOT NULL last_updated text column, set to
 * empty text for existing rows.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_46_47_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "ALTER TABLE `enrollments` ADD COLUMN `last_updated` TEXT NOT NULL DEFAULT ''")
  }
}
