/*
 * Previews the drive-mode view without the scaffold, filling the available size, for the same
 * custom alert as the scaffolded custom alert preview. Its state is the default view state with
 * this alert, the shared default vehicle display and no internet. Closing does nothing and trace
 * logs are off.
 */
package com.pribedex.mobile.app.feature.drive.ui

import com.pribedex.mobile.app.core.ui.preview.ScreenPreviews
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.feature.drive.constants.AlertImageResourceEnum
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import java.util.UUID

/**
 * Private and parameterless, so preview tooling is its only caller.
 */
@ScreenPreviews
@Composable
private fun CustomAlertPreview() {
    // Only alert, currentVehicleDisplay and isInternetAvailable are overridden through copy, and
    // every other view-state field keeps its DEFAULT value. Both ids are new random UUIDs on each
    // composition.
    DriveModeView(
        modifier = Modifier
            .fillMaxSize(),
        state = DriveModeViewState.DEFAULT.copy(
            alert = DriveModeAlertState(
                alertName = "Unknown chemical spill, run for the hills",
                alertType = AlertType(
                    id = UUID.randomUUID().toString(),
                    imageUrl = "https://cdn.example/alerttypecategory/CustomAlert.svg",
                    name = "CustomAlert",
                    displayName = "Custom Alert",
                    priority = 5,
                    description = "CustomAlert",
                ),
                alertMetadata = emptyMap(),
                alertId = UUID.randomUUID().toString(),
                alertImage = AlertImageResourceEnum.CUSTOM_ALERT,
            ),
            currentVehicleDisplay = defaultVehicleDisplay,
            isInternetAvailable = false
        ),
        traceLogsEnabled = false,
        onClose = {},
        backgroundColor = PrePassTheme.colors.standard.background
    )
}
