/*
 * Adds a NOT NULL created_at column to enrollment_your_vehicle, with a default that fills existing
 * rows. The caller supplies both version numbers.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class PrePassDataBase_AutoMigration_58_59_Impl : Migration {
    public constructor(
        startVersion: Int,
        endVersion: Int
    ) : super(startVersion, endVersion)

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `enrollment_your_vehicle` ADD COLUMN `created_at` TEXT NOT NULL DEFAULT ''"
        )
    }
}
