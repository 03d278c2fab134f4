/*
 * Previews the drive-mode view inside the app scaffold for a low clearance alert that carries a
 * height entry in its metadata and the low clearance image resource. The scaffold is set up from
 * the drive-mode visuals preset, and the view fills its content. The rest of the view state comes
 * from the default state, with internet available.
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
 * Private with no parameters; only preview tooling renders it.
 */
@ScreenPreviews
@Composable
private fun LowClearanceScaffoldPreview() {
    // The scaffold is composed first, with the view passed as its content lambda.
    PrePassAppScaffold(state = rememberAppScaffoldState(visuals = ScaffoldVisualsPreset.DriveMode.visuals)) {
        // The metadata map holds string values, so the height entry is passed as the text "131"
        // rather than a number. The alert type id is a fixed string, so it stays the same across
        // compositions.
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
