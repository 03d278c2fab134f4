package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.files.FileDetails

import java.time.Instant
import java.util.Date

// Sample summary content for previews.
internal val vehiclePropertiesSummarySampleContent: @Composable () -> Unit = {
    VehiclePropertiesSummary(modifier=Modifier.fillMaxWidth(1F),
            fleetInformation=EnrollmentFleetInformation(isFleetApproved=true,
            dotNumber="abcd1234", carrierName="carrier name", fleetVehicleCount=1,
            fleetTravelType=EnrollmentFleetTravelTypes.INTERSTATE,
            fleetStreetAddress="street address", fleetCity="city", fleetState="state",
            fleetZipCode="zip code"),
            vehicle=EnrollmentVehicle(id="abcd1234", enrollmentId="1234", iotSensorId=100,
            plateNumber="plate1212", stateRegistration="AZ", vin="80555",
            unitNumber="AZ", registrationExpiration=Date.from(Instant.EPOCH),
            make="Mack", model="Anthem", isRegistrationApplicable=false,
            registrationFile=FileDetails.EMPTY, insuranceExpiration=Date.from(Instant.EPOCH),
            insuranceFile=FileDetails.EMPTY, isInsuranceApplicable=false,
            roadSideExpiration=Date.from(Instant.EPOCH)))
}

// Sample summary content for previews, with a longer vehicle id.
internal val vehiclePropertiesSummaryLongIdSampleContent: @Composable () -> Unit = {
    VehiclePropertiesSummary(modifier=Modifier.fillMaxWidth(1F),
            fleetInformation=EnrollmentFleetInformation(isFleetApproved=true,
            dotNumber="abcd1234", carrierName="carrier name", fleetVehicleCount=1,
            fleetTravelType=EnrollmentFleetTravelTypes.INTERSTATE,
            fleetStreetAddress="street address", fleetCity="city", fleetState="state",
            fleetZipCode="zip code"),
            vehicle=EnrollmentVehicle(id="1234567890", enrollmentId="1234", iotSensorId=100,
            plateNumber="533LUC7", stateRegistration="AZ", vin="80555", unitNumber="AZ",
            registrationExpiration=Date.from(Instant.EPOCH), make="Mack", model="Anthem",
            isRegistrationApplicable=false, registrationFile=FileDetails.EMPTY,
            insuranceExpiration=Date.from(Instant.EPOCH), insuranceFile=FileDetails.EMPTY,
            isInsuranceApplicable=false, roadSideExpiration=Date.from(Instant.EPOCH)))
}
