package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.feature.drive.constants.AlertImageResourceEnum
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import java.util.UUID

/**
 * Same custom alert state as CustomAlertScaffoldPreview, drawn as the bare view. Keep the two in
 * step when the state changes.
 */
@ComposePreview
@Composable
private fun CustomAlertPreview() {
    // The alert is shown offline (isInternetAvailable = false), with showDisconnected left false.
    DriveModeView(
        modifier = Modifier
            .fillMaxSize(),
        currentViewState = DriveModeViewState.DEFAULT.copy(
            alert = DriveModeAlertState(
                reason = null,
                alertName = "Unknown chemical spill, run for the hills",
                alertType = AlertType(
                    id = UUID.randomUUID().toString(),
                    icon = "https://cdn.example/alerttypecategory/CustomAlert.svg",
                    internalName = "CustomAlert",
                    displayName = "Custom Alert",
                    behaviorId = 5,
                    alertDescription = "CustomAlert",
                ),
                alertParameters = emptyMap(),
                id = UUID.randomUUID().toString(),
                type = AlertImageResourceEnum.CUSTOM_ALERT,
            ),
            currentVehicleDisplay = defaultVehicleDisplay,
            isInternetAvailable = false
        ),
        showDisconnected = false,
        onIgnore = {},
        darkColor = PrePassTheme.colors.palette.driveModeBackground
    )
}
