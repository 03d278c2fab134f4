/*
 * Previews the drive-mode view inside the app scaffold using the drive-mode visuals preset, with a
 * low clearance alert as sample content. The state it passes matches the low clearance scaffold
 * preview field for field: default bypass event, fixed alert type, a height metadata entry, the
 * low clearance image, an explicit alert name and internet available.
 */
package com.pribedex.mobile.app.feature.drive.ui

import com.pribedex.mobile.app.core.ui.preview.ScreenPreviews
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffold
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState
import com.pribedex.mobile.app.feature.drive.constants.AlertImageResourceEnum
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Private with no parameters, so it is reached only from preview tooling.
 */
@ScreenPreviews
@Composable
private fun DriveModeScaffoldPreview() {
    // The scaffold state is built from the drive-mode visuals preset, and the view is composed as
    // the scaffold's content.
    PrePassAppScaffold(state = rememberAppScaffoldState(visuals = ScaffoldVisualsPreset.DriveMode.visuals)) {
        // The view fills the scaffold's content area, onClose is a no-op and traceLogsEnabled is
        // false. Every view-state field not named in copy stays at DEFAULT's value.
        DriveModeView(
            modifier = Modifier
                .fillMaxSize(),
            state = DriveModeViewState.DEFAULT.copy(
                alert = DriveModeAlertState(
                    bypassEvent = CurrentBypassEvent.DEFAULT,
                    alertType = AlertType("428fae78-08f9-48a2-af3b-0958633839cb", "LowClearance", "Low Clearance"),
                    alertMetadata = mapOf("height" to "131"),
                    alertImage = AlertImageResourceEnum.LOW_CLEARANCE,
                    alertName = "Low Clearance Crossing Example Name"
                ),
                currentVehicleDisplay = defaultVehicleDisplay,
                isInternetAvailable = true
            ),
            traceLogsEnabled = false,
            onClose = {},
            backgroundColor = PrePassTheme.colors.standard.background
        )
    }
}
