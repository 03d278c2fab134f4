/*
 * Migration that rebuilds vehicles to add service_type and vehicle_number: it creates
 * _new_vehicles, copies the old rows, drops the old table and renames the copy into its place.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class PrePassDataBase_AutoMigration_36_37_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicles` (`id` TEXT NOT NULL, `state` TEXT NOT NULL, `plate` TEXT NOT NULL, `vin` TEXT NOT NULL, `picture` TEXT NOT NULL, `accountId` TEXT NOT NULL, `service_type` INTEGER NOT NULL DEFAULT 0, `vehicle_number` TEXT NOT NULL DEFAULT '', `is_selected` INTEGER NOT NULL DEFAULT 0, `is_pinned` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
    // The two new columns are missing from the copy list, so existing rows get service_type 0 and
    // the default vehicle_number.
    connection.execSQL("INSERT INTO `_new_vehicles` (`id`,`state`,`plate`,`vin`,`picture`,`accountId`,`is_selected`,`is_pinned`) SELECT `id`,`state`,`plate`,`vin`,`picture`,`accountId`,`is_selected`,`is_pinned` FROM `vehicles`")
    connection.execSQL("DROP TABLE `vehicles`")
    connection.execSQL("ALTER TABLE `_new_vehicles` RENAME TO `vehicles`")
  }
}
