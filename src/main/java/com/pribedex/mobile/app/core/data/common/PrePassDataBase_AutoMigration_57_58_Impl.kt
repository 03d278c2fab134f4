/*
 * Moves the schema from version 57 to 58. The vehicles_v2 table becomes vehicles, and both
 * cross-reference tables are rebuilt so their foreign keys point at it. Each rebuild creates a
 * temporary table, copies every row, drops the old table, renames the copy and recreates its
 * indexes. Foreign-key checks on both rebuilt tables then run before the spec's post-migration
 * hook gets the connection.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class PrePassDataBase_AutoMigration_57_58_Impl : Migration(57, 58) {
    public val spec: PrePassDataBaseMigrations.Migration57To58Spec =
            PrePassDataBaseMigrations.Migration57To58Spec()

    override fun migrate(connection: SQLiteConnection) {
        // Runs first so that the foreign keys declared in the rebuilt tables name a table that
        // exists by the time the checks below run.
        connection.execSQL("ALTER TABLE `vehicles_v2` RENAME TO `vehicles`")
        // SQLite cannot change a table's foreign keys in place, hence the create, copy, drop and
        // rename sequence. The cascades mean that updating or deleting a vehicle id updates or
        // removes its links.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_user_vehicle_cross_ref` (`user_id` TEXT NOT NULL, `vehicle_id` TEXT NOT NULL, `is_pinned` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `vehicle_id`), FOREIGN KEY(`vehicle_id`) REFERENCES `vehicles`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        connection.execSQL(
            "INSERT INTO `_new_user_vehicle_cross_ref` (`user_id`,`vehicle_id`,`is_pinned`,`is_selected`) SELECT `user_id`,`vehicle_id`,`is_pinned`,`is_selected` FROM `user_vehicle_cross_ref`"
        )
        connection.execSQL("DROP TABLE `user_vehicle_cross_ref`")
        connection.execSQL("ALTER TABLE `_new_user_vehicle_cross_ref` RENAME TO `user_vehicle_cross_ref`")
        // Dropping the old table also dropped its indexes, so they are created again under the
        // same names.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_user_vehicle_cross_ref_user_id` ON `user_vehicle_cross_ref` (`user_id`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_user_vehicle_cross_ref_vehicle_id` ON `user_vehicle_cross_ref` (`vehicle_id`)"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_vehicle_query_cross_ref` (`vehicle_id` TEXT NOT NULL, `vehicle_query_id` TEXT NOT NULL, PRIMARY KEY(`vehicle_id`, `vehicle_query_id`), FOREIGN KEY(`vehicle_id`) REFERENCES `vehicles`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`vehicle_query_id`) REFERENCES `vehicle_query`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        connection.execSQL(
            "INSERT INTO `_new_vehicle_query_cross_ref` (`vehicle_id`,`vehicle_query_id`) SELECT `vehicle_id`,`vehicle_query_id` FROM `vehicle_query_cross_ref`"
        )
        connection.execSQL("DROP TABLE `vehicle_query_cross_ref`")
        connection.execSQL(
            "ALTER TABLE `_new_vehicle_query_cross_ref` RENAME TO `vehicle_query_cross_ref`"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_vehicle_query_cross_ref_vehicle_id` ON `vehicle_query_cross_ref` (`vehicle_id`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_vehicle_query_cross_ref_vehicle_query_id` ON `vehicle_query_cross_ref` (`vehicle_query_id`)"
        )
        // Room's check fails the migration if any copied row references a parent id missing from
        // vehicles or vehicle_query.
        foreignKeyCheck(connection, "user_vehicle_cross_ref")
        foreignKeyCheck(connection, "vehicle_query_cross_ref")
        spec.onPostMigrate(connection)
    }
}
