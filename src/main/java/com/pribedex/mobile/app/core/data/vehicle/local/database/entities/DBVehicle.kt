package com.pribedex.mobile.app.core.data.vehicle.local.database.entities

import androidx.room.Entity
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.domain.common.models.AccountNumber

/**
 * Room stores each row as a vehicle; accountNumber, transponderNumber and vehicleNumber are
 * nullable, so rows may lack them.
 */
@Entity
data class DBVehicle(
    val id: String,
    val preClearedStatus: DBPreClearedStatus,
    val accountNumber: AccountNumber?,
    val transponderNumber: String?,
    val vehicleNumber: String?,
    val licensePlate: DBLicensePlate,
    val serviceType: DBServiceType,
    val lastModified: Iso8601Date
)
