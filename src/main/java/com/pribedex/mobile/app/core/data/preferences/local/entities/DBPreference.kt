/*
 * Room entity storing one preference value as text for each user and preference type.
 */
package com.pribedex.mobile.app.core.data.preferences.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows only one row per user and type, whatever its version.
 */
@Entity(tableName = "preferences", primaryKeys = ["user_id", "type"])
data class DBPreference(
    @ColumnInfo(name = "user_id") val userId: String,
    val type: DBPreferenceType,
    val value: String,
    val version: DBPreferenceVersion = DBPreferenceVersion.VERSION_1,
)
