/*
 * Previews the drive-mode view on its own for the same low clearance alert as the scaffolded
 * preview: default bypass event, a fixed alert type id, a height metadata entry, the low clearance
 * image and an explicit alert name. Internet is available, closing is a no-op and trace logging is
 * off.
 */
package com.pribedex.mobile.app.feature.drive.ui

import com.pribedex.mobile.app.core.ui.preview.ScreenPreviews
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.feature.drive.constants.AlertImageResourceEnum
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Private and parameterless; preview tooling is its only caller.
 */
@ScreenPreviews
@Composable
private fun LowClearancePreview() {
    // Only alert, currentVehicleDisplay and isInternetAvailable replace DEFAULT's values through
    // copy. Every value passed here is a literal, so the state is the same on each composition.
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
