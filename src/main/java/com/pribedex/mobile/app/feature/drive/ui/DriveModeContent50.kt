package com.pribedex.mobile.app.feature.drive.ui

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
 * This is the only preview here with darkMode = true. It shows the low clearance alert against the
 * dark theme.
 */
@ComposePreview(darkMode = true)
@Composable
private fun LowClearanceScaffoldPreview() {
    // The scaffold uses the DriveMode preset. LowClearancePreview holds the same state without the
    // scaffold.
    PrePassAppScaffold(scaffoldState = rememberAppScaffoldState(visualsPreset = ScaffoldVisualsPreset.DriveMode)) {
        // The height parameter is passed as the string "131" because alertParameters maps strings
        // to strings. No unit is given here.
        DriveModeView(
            modifier = Modifier
                .fillMaxSize(),
            currentViewState = DriveModeViewState.DEFAULT.copy(
                alert = DriveModeAlertState(
                    currentBypassEvent = CurrentBypassEvent.DEFAULT,
                    reason = null,
                    alertType = AlertType(60, "428fae78-08f9-48a2-af3b-0958633839cb", "Low Clearance"),
                    alertParameters = mapOf("height" to "131"),
                    type = AlertImageResourceEnum.LOW_CLEARANCE,
                    alertName = "Low Clearance Crossing Example Name"
                ),
                currentVehicleDisplay = defaultVehicleDisplay,
                isInternetAvailable = true
            ),
            showDisconnected = false,
            onIgnore = {},
            darkColor = PrePassTheme.colors.palette.driveModeBackground
        )
    }
}
