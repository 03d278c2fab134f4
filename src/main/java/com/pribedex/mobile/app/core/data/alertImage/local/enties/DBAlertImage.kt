/*
 * Room row for the alert_image table. id is the primary key that upsert matches on, and every
 * column is non-null text.
 */
package com.pribedex.mobile.app.core.data.alertImage.local.enties

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "alert_image")
@StabilityInferred(parameters = 0)
data class DBAlertImage(
  @PrimaryKey val id: String,
  val name: String,
  val imageUrl: String,
  val updatedAt: String,
)
