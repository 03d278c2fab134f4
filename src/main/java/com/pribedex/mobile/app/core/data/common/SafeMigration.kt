package com.pribedex.mobile.app.core.data.common

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A [Migration] that passes any exception thrown by [applyMigration] to [onMigrationFailed]
 * instead of letting it propagate.
 */
abstract class SafeMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    /**
     * Returns normally after onMigrationFailed unless that throws, so the caller carries on as if
     * this step finished.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // Only Exception is caught; Errors still propagate.
        try {
            // Call the actual migration implementation
            applyMigration(db)
        } catch (e: Exception) {
            // Handle errors gracefully
            onMigrationFailed(db, e)
        }
    }

    /**
     * Implement your migration logic in this method.
     */
    abstract fun applyMigration(db: SupportSQLiteDatabase)

    /**
     * Called with the exception thrown by [applyMigration].
     */
    abstract fun onMigrationFailed(db: SupportSQLiteDatabase, e: Exception)
}
