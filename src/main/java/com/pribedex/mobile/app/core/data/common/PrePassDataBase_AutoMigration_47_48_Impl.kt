/*
 * Moves enrollments from version 47 to 48 by adding a NOT NULL opt_into_marketing flag, with
 * existing rows taking the false default.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_47_48_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "ALTER TABLE `enrollments` ADD COLUMN `opt_into_marketing` INTEGER NOT NULL DEFAULT false")
  }
}
