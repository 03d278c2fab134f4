/*
 * Room contract for the alert_image table: upsert writes one row keyed by id, and getAll reads
 * every row.
 */
package com.pribedex.mobile.app.core.data.alertImage.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.alertImage.local.enties.DBAlertImage

@Dao
interface AlertImageDao {
  @Upsert
  suspend fun upsert(image: DBAlertImage)

  @Query("SELECT * FROM alert_image")
  suspend fun getAll(): List<DBAlertImage>
}
