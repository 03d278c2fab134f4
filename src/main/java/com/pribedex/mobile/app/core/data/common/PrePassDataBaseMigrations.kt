/*
 * Hand-written Room migrations for the database, plus one auto-migration spec. MIGRATION_56_57
 * replaces the flat vehicles table with vehicles_v2 and link tables to users and to stored vehicle
 * queries, copies and reshapes each legacy row, then drops the old table. Its onMigrationFailed
 * empties the new tables on a constraint error and still drops the old table. Migration57To58Spec
 * declares a table rename for Room's auto-migration. MIGRATION_60_61 merges two GPS location
 * tables into a rebuilt pending table, and MIGRATION_61_62 rewrites one vehicle status value.
 */
package com.pribedex.mobile.app.core.data.common

import android.database.sqlite.SQLiteConstraintException
import androidx.room.RenameTable
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.common.serializers.Iso8601DateSerializer
import java.util.Date

object PrePassDataBaseMigrations {

    /**
     * All CREATE statements use IF NOT EXISTS so they do not fail when a table or index is already
     * there; the legacy vehicles table is read by both copy steps and is dropped only at the end.
     */
    val MIGRATION_56_57 = object : SafeMigration(56, 57) {
        override fun applyMigration(db: SupportSQLiteDatabase) {
            // Computed once before any SQL runs, so every copied vehicle gets the same
            // last_modified value; it is spliced into the INSERT below as a quoted string literal.
            val lastModified = Iso8601DateSerializer.toJson(Iso8601Date(Date()))
            // vehicles_v2 is keyed by the legacy vin; account, transponder and vehicle numbers are
            // nullable so that empty legacy strings can be stored as NULL.
            db.execSQL(
                sql = """
                CREATE TABLE IF NOT EXISTS `vehicles_v2` (
                    `id` TEXT NOT NULL, 
                    `pre_cleared_status` TEXT NOT NULL, 
                    `account_number` INTEGER, 
                    `transponder_number` TEXT, 
                    `vehicle_number` TEXT, 
                    `service_type` TEXT NOT NULL, 
                    `last_modified` TEXT NOT NULL, 
                    `license_plate_number` TEXT NOT NULL, 
                    `license_plate_region` TEXT NOT NULL, 
                    PRIMARY KEY(`id`)
                )
            """.trimIndent()
            )

            // Pinned and selected flags move off the vehicle onto a per-user link; deleting or
            // re-keying a vehicle cascades to its links.
            db.execSQL(
                sql = """
                CREATE TABLE IF NOT EXISTS `user_vehicle_cross_ref` (
                    `user_id` TEXT NOT NULL, 
                    `vehicle_id` TEXT NOT NULL, 
                    `is_pinned` INTEGER NOT NULL, 
                    `is_selected` INTEGER NOT NULL, 
                    PRIMARY KEY(`user_id`, `vehicle_id`), 
                    FOREIGN KEY(`vehicle_id`) REFERENCES `vehicles_v2`(`id`) ON UPDATE CASCADE ON DELETE CASCADE 
                )
            """.trimIndent()
            )

            db.execSQL(
                sql = """
                CREATE INDEX IF NOT EXISTS `index_user_vehicle_cross_ref_user_id` 
                    ON `user_vehicle_cross_ref` (`user_id`)
            """.trimIndent()
            )

            db.execSQL(
                sql = """
                CREATE INDEX IF NOT EXISTS `index_user_vehicle_cross_ref_vehicle_id` 
                    ON `user_vehicle_cross_ref` (`vehicle_id`)
            """.trimIndent()
            )

            // One row per stored query with its total; the unique index below allows each query
            // text only once per user.
            db.execSQL(
                sql = """
                CREATE TABLE IF NOT EXISTS `vehicle_query` (
                    `id` TEXT NOT NULL, 
                    `user_id` TEXT NOT NULL, 
                    `query` TEXT NOT NULL, 
                    `total` INTEGER NOT NULL, 
                    `last_modified` TEXT NOT NULL, 
                    PRIMARY KEY(`id`)
                )
            """.trimIndent()
            )

            db.execSQL(
                sql = """
                CREATE UNIQUE INDEX IF NOT EXISTS `index_vehicle_query_user_id_query` 
                    ON `vehicle_query` (`user_id`, `query`)
            """.trimIndent()
            )
            // Many-to-many link between vehicles and queries; deleting either side deletes the
            // link.
            db.execSQL(
                sql = """
                CREATE TABLE IF NOT EXISTS `vehicle_query_cross_ref` (
                    `vehicle_id` TEXT NOT NULL, 
                    `vehicle_query_id` TEXT NOT NULL, 
                    PRIMARY KEY(`vehicle_id`, `vehicle_query_id`), 
                    FOREIGN KEY(`vehicle_id`) REFERENCES `vehicles_v2`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , 
                    FOREIGN KEY(`vehicle_query_id`) REFERENCES `vehicle_query`(`id`) ON UPDATE CASCADE ON DELETE CASCADE 
                )
            """.trimIndent()
            )

            db.execSQL(
                sql = """
                CREATE INDEX IF NOT EXISTS `index_vehicle_query_cross_ref_vehicle_id` 
                    ON `vehicle_query_cross_ref` (`vehicle_id`)
            """.trimIndent()
            )

            db.execSQL(
                sql = """
                CREATE INDEX IF NOT EXISTS `index_vehicle_query_cross_ref_vehicle_query_id` 
                    ON `vehicle_query_cross_ref` (`vehicle_query_id`)
            """.trimIndent()
            )

            // Mapping from each legacy row: vin becomes id, plate and state become the licence
            // plate, an empty accountId becomes NULL and any other is cast to an integer, an empty
            // vehicle_number becomes NULL, and service_type NONE becomes UNKNOWN. The legacy id
            // becomes transponder_number with a leading zero added when it lacks one, so '12345'
            // gives '012345' while '0123' is kept. Two legacy rows sharing a vin collide on the
            // primary key, which raises the constraint error handled in onMigrationFailed.
            db.execSQL(
                sql = """
                INSERT INTO vehicles_v2 (id, pre_cleared_status, account_number, transponder_number, 
                vehicle_number, license_plate_number, license_plate_region, service_type, last_modified)
                SELECT vin, pre_cleared_status, 
                CASE WHEN accountId = '' THEN NULL ELSE CAST(accountId AS INTEGER) END, 
                CASE 
                    WHEN id = '' THEN NULL 
                    WHEN SUBSTR(id, 1, 1) <> '0' THEN '0' || id 
                    ELSE id 
                END, 
                CASE WHEN vehicle_number = '' THEN NULL ELSE vehicle_number END, 
                plate, state, 
                CASE service_type WHEN 'NONE' THEN 'UNKNOWN' ELSE service_type END, '$lastModified'
                FROM vehicles
                """.trimIndent()
            )

            // Each legacy vehicle is linked to one fixed user_id literal, keeping its is_pinned
            // and is_selected values.
            db.execSQL(
                sql = """
                INSERT INTO user_vehicle_cross_ref (user_id, vehicle_id, is_pinned, is_selected)
                SELECT '00000000-0000-0000-0000-000000000000', vin, is_pinned, is_selected
                FROM vehicles
                """.trimIndent()
            )

            db.execSQL(sql = "DROP TABLE IF EXISTS vehicles")
        }

        // On a constraint error both new tables are emptied, so the upgrade continues with no
        // vehicles at all; any other exception is rethrown before the legacy table is dropped.
        override fun onMigrationFailed(
            db: SupportSQLiteDatabase,
            e: Exception
        ) {
            if (e is SQLiteConstraintException) {
                db.execSQL(sql = "DELETE FROM vehicles_v2")
                db.execSQL(sql = "DELETE FROM user_vehicle_cross_ref")
            } else throw e

            db.execSQL(sql = "DROP TABLE IF EXISTS vehicles")
        }
    }

    /**
     * Tells Room's auto-migration that favorites was renamed to site_journey_events, so its rows
     * are kept instead of the table being dropped and recreated.
     */
    @RenameTable(fromTableName = "favorites", toTableName = "site_journey_events")
    class Migration57To58Spec : AutoMigrationSpec

    /**
     * Rebuilds the pending table with an AUTOINCREMENT id; ids are not copied, so rows are
     * renumbered in insertion order, pending rows first and then the rows from
     * gps_trace_locations.
     */
    val MIGRATION_60_61 = object : Migration(60, 61) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `pending_gps_trace_locations_new` (\n" +
                        "    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "    `latitude` REAL NOT NULL,\n" +
                        "    `longitude` REAL NOT NULL,\n" +
                        "    `timestamp` INTEGER NOT NULL,\n" +
                        "    `timezone` INTEGER NOT NULL,\n" +
                        "    `speed` REAL NOT NULL,\n" +
                        "    `direction` REAL NOT NULL,\n" +
                        "    `locationAccuracy` REAL NOT NULL,\n" +
                        "    `deviceId` TEXT NOT NULL\n" +
                        ")"
            )

            db.execSQL(
                "INSERT INTO `pending_gps_trace_locations_new` (" +
                        "`latitude`, `longitude`, `timestamp`, `timezone`, " +
                        "`speed`, `direction`, `locationAccuracy`, `deviceId`" +
                        ")\n" +
                        "SELECT `latitude`, `longitude`, `timestamp`, `timezone`, " +
                        "`speed`, `direction`, `locationAccuracy`, `deviceId`\n" +
                        "FROM `pending_gps_trace_locations`"
            )

            db.execSQL(
                "INSERT INTO `pending_gps_trace_locations_new` (" +
                        "`latitude`, `longitude`, `timestamp`, `timezone`, " +
                        "`speed`, `direction`, `locationAccuracy`, `deviceId`" +
                        ")\n" +
                        "SELECT `latitude`, `longitude`, `timestamp`, `timezone`, " +
                        "`speed`, `direction`, `locationAccuracy`, `deviceId`\n" +
                        "FROM `gps_trace_locations`"
            )

            // The old pending table is dropped only after both copies have read from it, and the
            // new table then takes its name.
            db.execSQL(
                "DROP TABLE IF EXISTS `pending_gps_trace_locations`"
            )

            db.execSQL(
                "ALTER TABLE `pending_gps_trace_locations_new` " +
                        "RENAME TO `pending_gps_trace_locations`"
            )

            // gps_trace_locations is dropped only after its rows were merged above;
            // gps_trace_events is dropped without any copy.
            db.execSQL("DROP TABLE IF EXISTS `gps_trace_events`")
            db.execSQL("DROP TABLE IF EXISTS `gps_trace_locations`")
        }
    }

    /**
     * Only rows whose pre_cleared_status is PRE_CLEARED change, to UNKNOWN; all other rows are
     * left as they are.
     */
    val MIGRATION_61_62 = object : Migration(61, 62) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "UPDATE `vehicles` SET `pre_cleared_status` = 'UNKNOWN' WHERE `pre_cleared_status` = 'PRE_CLEARED'"
            )
        }
    }
}
