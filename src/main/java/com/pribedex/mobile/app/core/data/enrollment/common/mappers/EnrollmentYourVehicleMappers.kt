/*
 * Converts vehicles between database rows and the domain model in both directions. Reading one row
 * flattens its nested plate, IRP and registration parts into a single EnrollmentVehicle and
 * rebuilds the cab card and registration files from stored names and URIs. Writing turns an
 * EnrollmentYourVehicles into one row per vehicle, each tagged with the wrapper's enrollmentId.
 * Dates are held as Iso8601Date wrappers in rows and as their plain values in the domain model.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.mappers

import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBIRPInfo
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBLicensePlateInfo
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBRegistration
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import com.pribedex.mobile.app.core.domain.files.FileDetails

/** Uppercases the value and removes every whitespace character. */
internal fun normalizePlate(plate: String): String {
    // For example, " ab 12 c" becomes "AB12C". An empty or all-whitespace input gives an empty
    // string.
    return plate.uppercase().filterNot { ch ->
        ch.isWhitespace()
    }
}

/**
 * Only the registration URI is carried over, leaving its file name at the EMPTY default, whereas
 * the cab card keeps both name and URI.
 */
internal fun DBEnrollmentYourVehicle.toEnrollmentVehicle(): EnrollmentVehicle {
    return EnrollmentVehicle(
        vehicleId = vehicleNumber,
        vin = vin,
        declaredWeight = declaredWeight,
        plate = licensePlateInfo.number,
        state = licensePlateInfo.state,
        irpNumber = irpInfo.number,
        irpState = irpInfo.state,
        irpExpirationDate = irpInfo.expiration?.value,
        make = make,
        model = model,
        cabCard = FileDetails.EMPTY.copy(
            name = irpInfo.imageFileName,
            uri = irpInfo.imageUri,
        ),
        manuallyAdded = isManuallyAdded,
        registrationExpirationDate = registration.expiration?.value,
        registration = FileDetails.EMPTY.copy(uri = registration.imageUri),
        plateAlreadyExists = plateAlreadyExists,
        createdAt = createdAt.value,
    )
}

/**
 * Both the VIN and the plate pass through normalizePlate, so stored values are uppercase with no
 * whitespace, and reading them back does not restore the original case or spacing. An empty
 * vehicles list gives an empty row list.
 */
internal fun EnrollmentYourVehicles.toDbEnrollmentYourVehicles(): List<DBEnrollmentYourVehicle> {
    return vehicles.map { vehicle ->
        DBEnrollmentYourVehicle(
            enrollmentId = enrollmentId,
            vehicleNumber = vehicle.vehicleId,
            vin = normalizePlate(vehicle.vin),
            licensePlateInfo = DBLicensePlateInfo(
                number = normalizePlate(vehicle.plate),
                state = vehicle.state,
            ),
            declaredWeight = vehicle.declaredWeight,
            make = vehicle.make,
            model = vehicle.model,
            irpInfo = DBIRPInfo(
                number = vehicle.irpNumber,
                state = vehicle.irpState,
                expiration = vehicle.irpExpirationDate?.let {
                    // A null IRP expiration stays null instead of becoming a wrapper, and the
                    // registration expiration below follows the same rule, while createdAt is
                    // always wrapped.
                    Iso8601Date(value = it)
                },
                imageFileName = vehicle.cabCard.name,
                imageUri = vehicle.cabCard.uri,
            ),
            registration = DBRegistration(
                expiration = vehicle.registrationExpirationDate?.let {
                    Iso8601Date(value = it)
                },
                imageUri = vehicle.registration.uri
            ),
            isManuallyAdded = vehicle.manuallyAdded,
            plateAlreadyExists = vehicle.plateAlreadyExists,
            createdAt = Iso8601Date(value = vehicle.createdAt)
        )
    }
}
