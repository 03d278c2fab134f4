package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

import androidx.room.Entity
import java.util.UUID

/**
 * Join row pairing DBVehicle.id with DBVehicleQuery.id, so one vehicle can belong to many queries.
 */
@Entity
data class DBVehicleQueryCrossRef(
    val vehicleId: String,
    val queryId: UUID,
)
