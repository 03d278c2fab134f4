/*
 * Stores one vehicle of an enrollment as a Room entity: VIN, plate, weight, make, model,
 * manual-entry and existing-plate flags, nested IRP and registration data, and a creation date.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local.entities

import androidx.room.Entity
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import java.util.UUID

@Entity
data class DBEnrollmentYourVehicle(
    val enrollmentId: UUID,
    val vehicleNumber: String,
    val vin: String,
    val licensePlateInfo: DBLicensePlateInfo,
    val declaredWeight: Int,
    val make: String,
    val model: String,
    val isManuallyAdded: Boolean,
    val plateAlreadyExists: Boolean,
    val irpInfo: DBIRPInfo,
    val registration: DBRegistration,
    val createdAt: Iso8601Date
)
