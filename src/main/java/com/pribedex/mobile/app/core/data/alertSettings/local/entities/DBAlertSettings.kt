/*
 * Room row for the alert_setting table, also serializable with kotlinx.serialization; name is the
 * primary key, so each name holds one row.
 */
package com.pribedex.mobile.app.core.data.alertSettings.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "alert_setting")
data class DBAlertSettings (
    @PrimaryKey @ColumnInfo(name = "name") val name: String = "",
    @ColumnInfo(name = "featureStatus") val featureStatus: Int = 0,
    @ColumnInfo(name = "alertTypeCategoryId") val alertTypeCategoryId: String = ""
)
