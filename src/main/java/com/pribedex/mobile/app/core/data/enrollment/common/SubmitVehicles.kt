/*
 * Turns the domain vehicle list into an add-vehicles request and sends it with the image parts in
 * one API call, returning the call's error or Unit. Each vehicle becomes one entry holding its
 * plate info and, for interstate fleets only, IRP info.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.enrollment.common.remote.EnrollmentApiService
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles.AddVehiclesBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles.IrpInfo
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles.LicensePlateInfo
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles.VehiclesBody
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import okhttp3.MultipartBody

internal suspend fun submitVehicles(
    api: EnrollmentApiService,
    vehicles: EnrollmentYourVehicles,
    types: EnrollmentFleetTravelTypes,
    images: List<MultipartBody.Part>,
): Either<CallError, Unit> {
    // IRP details are sent only for interstate fleets, which is also when the caller attaches
    // cab-card images.
    val includeIrpInfo = types == EnrollmentFleetTravelTypes.INTERSTATE
    val bodyVehicles = vehicles.vehicles.map { vehicle ->
        val irpExpirationDate = vehicle.irpExpirationDate
        val licensePlateInfo = LicensePlateInfo(
            number = vehicle.plate,
            state = vehicle.state,
            imageFileName = vehicle.registration.name.ifEmpty { null },
        )
        // A vehicle with no IRP expiration date gets a null irpInfo even in an interstate fleet,
        // because the expiration field needs a date.
        val irpInfo = if (!includeIrpInfo || irpExpirationDate == null) null else IrpInfo(
            number = vehicle.irpNumber,
            state = vehicle.irpState,
            expiration = Iso8601Date(irpExpirationDate),
            imageFileName = vehicle.cabCard.name.ifEmpty { null },
        )
        VehiclesBody(
            vehicleNumber = vehicle.vehicleId,
            vin = vehicle.vin,
            licensePlateInfo = licensePlateInfo,
            declaredWeight = vehicle.declaredWeight,
            irpInfo = irpInfo,
        )
    }
    val body = AddVehiclesBody(
        vehicles = bodyVehicles,
        enrollmentId = vehicles.enrollmentId,
    )
    return api.addVehicles(body = body, image = images)
}
