/*
 * Converts an enrollment record into a domain Vehicle in one pure expression.
 */
package com.pribedex.mobile.app.core.domain.vehicle.mappers

import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.AssociationStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.LicensePlate
import com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle

/**
 * The VIN becomes the vehicle id and vehicleId becomes vehicleNumber. Status is always Pending and
 * service type always BYPASS, so the result has no account or transponder.
 */
fun EnrollmentVehicle.toVehicle(): Vehicle =
    Vehicle(
        id = vin,
        associationStatus = AssociationStatus.Pending,
        vehicleNumber = vehicleId,
        licensePlate = LicensePlate(number = plate, region = state),
        serviceType = ServiceType.BYPASS,
    )
