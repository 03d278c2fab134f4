/*
 * Moves enrollment_your_vehicle from version 42 to 43 by adding make, model and manuallyAdded
 * columns, each NOT NULL with a default so existing rows stay valid: empty text for make and
 * model, 0 for manuallyAdded.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_42_43_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "ALTER TABLE `enrollment_your_vehicle` ADD COLUMN `make` TEXT NOT NULL DEFAULT ''")
    connection.execSQL(
        "ALTER TABLE `enrollment_your_vehicle` ADD COLUMN `model` TEXT NOT NULL DEFAULT ''")
    connection.execSQL(
        "ALTER TABLE `enrollment_your_vehicle` ADD COLUMN `manuallyAdded` INTEGER NOT NULL DEFAULT 0")
  }
}
