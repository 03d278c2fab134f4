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
            fleetInfo=EnrollmentFleetInformation.EMPTY.copy(isDotOwner=true,
            dotNumber="abcd1234", carrierName="carrier name", fleetSize=1,
            travelType=EnrollmentFleetTravelTypes.INTERSTATE,
            streetAddress="street address", city="city", state="state",
            zipCode="zip code"),
            vehicle=EnrollmentVehicle.EMPTY.copy(vehicleId="abcd1234",
            plate="plate1212", state="AZ", vin="80555",
            registrationExpirationDate=Date.from(Instant.EPOCH),
            make="Mack", model="Anthem", registration=FileDetails.EMPTY))
}

// Sample summary content for previews, with a longer vehicle id.
internal val vehiclePropertiesSummaryLongIdSampleContent: @Composable () -> Unit = {
    VehiclePropertiesSummary(modifier=Modifier.fillMaxWidth(1F),
            fleetInfo=EnrollmentFleetInformation.EMPTY.copy(isDotOwner=true,
            dotNumber="abcd1234", carrierName="carrier name", fleetSize=1,
            travelType=EnrollmentFleetTravelTypes.INTERSTATE,
            streetAddress="street address", city="city", state="state",
            zipCode="zip code"),
            vehicle=EnrollmentVehicle.EMPTY.copy(vehicleId="1234567890",
            plate="533LUC7", state="AZ", vin="80555",
            registrationExpirationDate=Date.from(Instant.EPOCH), make="Mack", model="Anthem",
            registration=FileDetails.EMPTY))
}
