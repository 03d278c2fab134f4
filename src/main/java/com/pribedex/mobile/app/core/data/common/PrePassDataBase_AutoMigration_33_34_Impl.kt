/*
 * Migration that creates the enrollment schema: enrollments, offerings and their tags joined
 * many-to-many, plus per-enrollment fleet info and verification records, with an index on each
 * column of the offering-tag link table.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class PrePassDataBase_AutoMigration_33_34_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(connection: SQLiteConnection) {
    // offering_id is nullable with ON DELETE SET NULL, so deleting an offering keeps the
    // enrollment and only clears its offering.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollments` (`id` TEXT NOT NULL, `offering_id` TEXT, `given_name` TEXT NOT NULL, `family_name` TEXT NOT NULL, `email` TEXT NOT NULL, `phone_number` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`offering_id`) REFERENCES `enrollment_offerings`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_offerings` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))")
    // Each tag is stored once, as its own primary key.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_offering_tag` (`tag` TEXT NOT NULL, PRIMARY KEY(`tag`))")
    // Deleting or re-keying an offering or a tag cascades to its link rows.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_offering_cross_ref` (`offering_id` TEXT NOT NULL, `offering_tag` TEXT NOT NULL, PRIMARY KEY(`offering_id`, `offering_tag`), FOREIGN KEY(`offering_id`) REFERENCES `enrollment_offerings`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`offering_tag`) REFERENCES `enrollment_offering_tag`(`tag`) ON UPDATE CASCADE ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_enrollment_offering_cross_ref_offering_id` ON `enrollment_offering_cross_ref` (`offering_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_enrollment_offering_cross_ref_offering_tag` ON `enrollment_offering_cross_ref` (`offering_tag`)")
    // enrollment_id is the whole primary key, so each enrollment has at most one fleet row,
    // deleted along with the enrollment.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_fleet_info` (`enrollment_id` TEXT NOT NULL, `travel_type` TEXT NOT NULL, `dot_number` TEXT NOT NULL, `is_dot_owner` INTEGER NOT NULL, `fleet_size` INTEGER NOT NULL, PRIMARY KEY(`enrollment_id`), FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // Verifications have their own id, so one enrollment can hold many of them.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_verifications` (`id` TEXT NOT NULL, `enrollment_id` TEXT NOT NULL, `method` TEXT NOT NULL, `status` TEXT NOT NULL, `sent_at` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
  }
}
