/*
 * Moves the schema from version 39 to 40 by adding a NOT NULL confirm_enrollment_successful flag
 * column to enrollments, with existing rows taking the false default.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_39_40_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "ALTER TABLE `enrollments` ADD COLUMN `confirm_enrollment_successful` INTEGER NOT NULL DEFAULT false")
  }
}
