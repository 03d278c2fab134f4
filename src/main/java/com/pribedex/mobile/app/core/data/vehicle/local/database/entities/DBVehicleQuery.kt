package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

import androidx.room.Entity
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import java.util.UUID

/**
 * Stored vehicle query tied to one user by userId; its id is referenced as queryId elsewhere.
 */
@Entity
data class DBVehicleQuery(
    val id: UUID,
    val userId: UUID,
    val query: String,
    val total: Int,
    val lastModified: Iso8601Date
)
