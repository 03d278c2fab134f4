/*
 * Migration that creates the preferences table, keyed by user_id and type so that a user holds at
 * most one row per type.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class PrePassDataBase_AutoMigration_29_30_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`user_id` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`user_id`, `type`))")
  }
}
