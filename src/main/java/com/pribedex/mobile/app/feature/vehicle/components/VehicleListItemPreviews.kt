/*
 * Composable lambdas that supply fixed content to vehicle list UI: a small vehicle icon, two
 * button labels, and three renderings of one VehicleListItem. The three item lambdas build the
 * same associated vehicle and differ only in the isPinned and isSelected flags of the wrapping
 * VehicleWithUserData. That covers the unpinned, pinned and selected states side by side. Each
 * lambda reads its strings and drawables from this feature's resources when composed, so it must
 * run inside a composition.
 */
package com.pribedex.mobile.app.feature.vehicle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.core.domain.vehicle.models.AssociationStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.LicensePlate
import com.pribedex.mobile.app.core.domain.vehicle.models.PreClearedStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
import com.pribedex.mobile.app.core.domain.vehicle.models.TransponderNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.feature.vehicle.R
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Draws the vehicle drawable at a fixed 20 by 20 dp size, so the icon's footprint does not depend
 * on the drawable's intrinsic size.
 */
val vehicleListItemImageLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.vehicle),
        contentDescription = "",
        modifier = Modifier.size(20.dp, 20.dp),
    )
}

/**
 * Label for a delete button. The test tag is built by testTagWithPrefix from a resource string, so
 * UI tests can find this text by that prefix. The RowScope receiver lets the lambda be passed
 * wherever a RowScope content slot is expected.
 */
val outlinedButtonTextLambda: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier.testTagWithPrefix(
            stringResource(R.string.feature_vehicle_componentstestingresource_delete_button_prefix),
        ),
        text = stringResource(R.string.feature_vehicle_vehicle_delete_vehicle_text),
        style = PrePassTheme.typography.labelLarge,
    )
}

/**
 * Plain label with the "done" text in the theme's labelLarge style and no test tag, unlike the
 * delete label above.
 */
val buttonTextLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.feature_vehicle_vehicle_done_text),
        style = PrePassTheme.typography.labelLarge,
    )
}

/**
 * Unpinned, unselected state. The vehicle is Associated with an account and transponder, and its
 * pre-cleared status is UNKNOWN, so only the two user flags vary between the three lambdas.
 */
val vehicleListItemPreviewOne: @Composable () -> Unit = {
    val vehicle = Vehicle(
        id = "3AKJHHDR6NSNE4876",
        associationStatus = AssociationStatus.Associated(
            accountNumber = 12345L,
            transponderNumber = TransponderNumber("0TXN001").value,
            preClearedStatus = PreClearedStatus.UNKNOWN,
        ),
        vehicleNumber = "80555",
        licensePlate = LicensePlate(number = "ABC123", region = "CA"),
        serviceType = ServiceType.PREPASS_PLUS,
    )

    VehicleListItem(
        vehicle = VehicleWithUserData(
            vehicle = vehicle,
            isPinned = false,
            isSelected = false,
        ),
    )
}

/**
 * Same vehicle with isPinned = true and isSelected still false, showing the pinned state alone.
 */
val vehicleListItemPreviewTwo: @Composable () -> Unit = {
    val vehicle = Vehicle(
        id = "3AKJHHDR6NSNE4876",
        associationStatus = AssociationStatus.Associated(
            accountNumber = 12345L,
            transponderNumber = TransponderNumber("0TXN001").value,
            preClearedStatus = PreClearedStatus.UNKNOWN,
        ),
        vehicleNumber = "80555",
        licensePlate = LicensePlate(number = "ABC123", region = "CA"),
        serviceType = ServiceType.PREPASS_PLUS,
    )

    VehicleListItem(
        vehicle = VehicleWithUserData(
            vehicle = vehicle,
            isPinned = true,
            isSelected = false,
        ),
    )
}

/**
 * Same vehicle with isSelected = true and isPinned false, showing the selected state alone.
 */
val vehicleListItemPreviewThree: @Composable () -> Unit = {
    val vehicle = Vehicle(
        id = "3AKJHHDR6NSNE4876",
        associationStatus = AssociationStatus.Associated(
            accountNumber = 12345L,
            transponderNumber = TransponderNumber("0TXN001").value,
            preClearedStatus = PreClearedStatus.UNKNOWN,
        ),
        vehicleNumber = "80555",
        licensePlate = LicensePlate(number = "ABC123", region = "CA"),
        serviceType = ServiceType.PREPASS_PLUS,
    )

    VehicleListItem(
        vehicle = VehicleWithUserData(
            vehicle = vehicle,
            isPinned = false,
            isSelected = true,
        ),
    )
}
