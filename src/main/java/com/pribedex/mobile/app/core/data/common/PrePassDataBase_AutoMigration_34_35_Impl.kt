/*
 * Migration that adds an account_created flag to enrollments; existing rows get false through the
 * default that a NOT NULL column requires.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class PrePassDataBase_AutoMigration_34_35_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `enrollments` ADD COLUMN `account_created` INTEGER NOT NULL DEFAULT false")
  }
}
