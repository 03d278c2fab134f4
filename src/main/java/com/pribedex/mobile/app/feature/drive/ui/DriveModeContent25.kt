/*
 * Shows the drive mode screen at full size in one fixed offline state, with an alert carrying the
 * BYPASS event and a sample site name.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
internal fun DriveModeContent25() {
    // copy keeps every other DEFAULT field, and the last three arguments are positional, so they
    // must stay in DriveModeView's parameter order.
    DriveModeView(
        Modifier.fillMaxSize(),
        DriveModeViewState.DEFAULT.copy(
            currentVehicleDisplay = defaultVehicleDisplay,
            alert = DriveModeAlertState(
                bypassEvent = CurrentBypassEvent.BYPASS,
                siteName = "Example Weigh Station"
            ),
            isInternetAvailable = false
        ),
        false,
        {},
        PrePassTheme.colors.standard.primary
    )
}
