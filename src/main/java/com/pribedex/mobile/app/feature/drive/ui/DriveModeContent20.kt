/*
 * Renders DriveModeView full-screen with a DriveModeAlertState set on the default state, with the
 * internet marked unavailable. The alert carries a weigh-station bypass event and a sample site
 * name, so the view's alert case can be checked.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

internal object DriveModeAlertPreview {
    @Composable
    fun invoke() {
        // Apart from the added alert, the arguments match the offline preview. Any difference from
        // that preview comes from the alert.
        DriveModeView(
            modifier = Modifier.fillMaxSize(),
            state = DriveModeViewState.DEFAULT.copy(
                currentVehicleDisplay = defaultVehicleDisplay,
                alert = DriveModeAlertState(
                    bypassEvent = CurrentBypassEvent.WEIGH_STATION,
                    siteName = "Avery's Weigh Station",
                ),
                isInternetAvailable = false,
            ),
            traceLogsEnabled = false,
            onClose = {},
            backgroundColor = PrePassTheme.colors.standard.onBackground,
        )
    }
}
