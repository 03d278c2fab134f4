/*
 * Previews the drive-mode view on its own, filling the available size, with the same directionless
 * work zone alert as the scaffolded preview but no surrounding scaffold. The view state is the
 * default state with the alert, the vehicle display and the internet flag replaced. Closing is a
 * no-op and trace logging is off.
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
 * Takes no parameters and is private, so only preview tooling renders it.
 */
@ScreenPreviews
@Composable
private fun DirectionlessWorkZonePreview() {
    // The background color is read from the theme's standard colors. The alert id and the type id
    // are fresh random UUIDs on each composition, so nothing should rely on them being stable.
    DriveModeView(
        modifier = Modifier
            .fillMaxSize(),
        state = DriveModeViewState.DEFAULT.copy(
            alert = DriveModeAlertState(
                alertName = "Linn Rd: temporary gross weight limit of 42 tons between Corwin Rd and Williams Rd",
                alertType = AlertType(
                    id = UUID.randomUUID().toString(),
                    imageUrl = "https://cdn.example/alerttypecategory/DirectionlessWorkZone.svg",
                    name = "DirectionlessWorkZone",
                    displayName = "Directionless Work Zone",
                    priority = 3,
                    description = "Warning that driver is approaching construction / work zone",
                ),
                alertMetadata = emptyMap(),
                alertId = UUID.randomUUID().toString(),
                alertImage = AlertImageResourceEnum.DIRECTIONLESS_WORK_ZONE,
            ),
            currentVehicleDisplay = defaultVehicleDisplay,
            isInternetAvailable = false
        ),
        traceLogsEnabled = false,
        onClose = {},
        backgroundColor = PrePassTheme.colors.standard.background
    )
}
