/*
 * Moves enrollments from version 53 to 54 by adding a NOT NULL auto_pay flag column, with existing
 * rows taking the false default.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PrePassDataBase_AutoMigration_53_54_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(
        "ALTER TABLE `enrollments` ADD COLUMN `auto_pay` INTEGER NOT NULL DEFAULT false")
  }
}
