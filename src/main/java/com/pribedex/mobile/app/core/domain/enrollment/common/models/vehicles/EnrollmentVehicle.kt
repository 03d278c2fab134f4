/*
 * Describes one vehicle in an enrollment, combining typed-in fields, make and model, the uploaded
 * cab card and registration files, and the expiration and creation dates.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles

import com.pribedex.mobile.app.core.domain.files.FileDetails
import java.time.Instant
import java.util.Date

data class EnrollmentVehicle(
    val vin: String,
    val vehicleId: String,
    val declaredWeight: Int,
    val plate: String,
    val state:String,
    val irpNumber: String,
    val irpState: String,
    val irpExpirationDate: Date?,
    val make: String,
    val model: String,
    val manuallyAdded: Boolean,
    val cabCard: FileDetails,
    val registrationExpirationDate: Date?,
    val registration: FileDetails,
    val plateAlreadyExists: Boolean,
    val createdAt: Date
){
    companion object {
        /**
         * Placeholder instance with empty strings, zero weight, null expiration dates, empty file
         * details and createdAt set to the Unix epoch. As a data class, it can be copied with only
         * the changed fields set.
         */
        val EMPTY = EnrollmentVehicle(
            vin = "",
            vehicleId = "",
            declaredWeight = 0,
            plate = "",
            state = "",
            irpNumber = "",
            irpState = "",
            irpExpirationDate = null,
            make = "",
            model = "",
            manuallyAdded = false,
            cabCard = FileDetails.EMPTY,
            registrationExpirationDate = null,
            registration = FileDetails.EMPTY,
            plateAlreadyExists = false,
            createdAt = Date.from(Instant.EPOCH)
        )
    }
}
