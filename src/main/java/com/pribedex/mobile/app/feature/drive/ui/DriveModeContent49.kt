package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Same fallback state as FallbackAlertScaffoldPreview, drawn without the scaffold.
 */
@ComposePreview
@Composable
private fun FallbackAlertPreview() {
    // type and alertParameters are null here, unlike the other alert previews.
    DriveModeView(
        modifier = Modifier
            .fillMaxSize(),
        currentViewState = DriveModeViewState.DEFAULT.copy(
            alert = DriveModeAlertState(
                currentBypassEvent = CurrentBypassEvent.DEFAULT,
                alertType = AlertType(61, null, "Fallback Alert Test"),
                alertParameters = null,
                type = null
            ),
            currentVehicleDisplay = defaultVehicleDisplay,
            isInternetAvailable = true
        ),
        showDisconnected = false,
        onIgnore = {},
        darkColor = PrePassTheme.colors.palette.driveModeBackground
    )
}
