/*
 * Room entity for one row of enrollment_iftas, linked to an enrollment through a nullable
 * enrollment_id. An id of 0 lets SQLite assign a new key on insert, and imageUri is stored as JSON
 * text.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.local.entities

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "enrollment_iftas")
data class DBEnrollmentIfta(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "enrollment_id") val enrollmentId: UUID?,
    val number: String,
    val state: String,
    @ColumnInfo(name = "expiration_date") val expirationDate: String,
    @ColumnInfo(name = "manually_added") val manuallyAdded: Boolean,
    @ColumnInfo(name = "image_uri") val imageUri: Uri?
)
