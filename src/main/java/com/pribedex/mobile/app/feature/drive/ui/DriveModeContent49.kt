/*
 * Previews the drive-mode view on its own for the same fallback alert as the scaffolded version:
 * default bypass event, a positionally built alert type, null metadata and null image, with
 * internet available. The view fills the available size and takes the theme's standard background
 * color.
 */
package com.pribedex.mobile.app.feature.drive.ui

import com.pribedex.mobile.app.core.ui.preview.ScreenPreviews
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Private and parameterless, so only preview tooling calls it.
 */
@ScreenPreviews
@Composable
private fun FallbackAlertPreview() {
    // No UUIDs are generated here, so the alert type id stays the same across compositions.
    DriveModeView(
        modifier = Modifier
            .fillMaxSize(),
        state = DriveModeViewState.DEFAULT.copy(
            alert = DriveModeAlertState(
                bypassEvent = CurrentBypassEvent.DEFAULT,
                alertType = AlertType("61", "", "Fallback Alert Test"),
                alertMetadata = null,
                alertImage = null
            ),
            currentVehicleDisplay = defaultVehicleDisplay,
            isInternetAvailable = true
        ),
        traceLogsEnabled = false,
        onClose = {},
        backgroundColor = PrePassTheme.colors.standard.background
    )
}
