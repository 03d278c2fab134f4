/*
 * Previews the drive-mode view in the app scaffold for an alert with no image resource and no
 * metadata, built from the default bypass event and a three-argument alert type. Unlike the work
 * zone and custom alert previews, it sets isInternetAvailable to true and leaves alertName at its
 * constructor default.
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
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Private with no parameters, rendered only by preview tooling.
 */
@ScreenPreviews
@Composable
private fun FallbackAlertScaffoldPreview() {
    // The scaffold state is built from the drive-mode visuals preset, and the view becomes its
    // content.
    PrePassAppScaffold(state = rememberAppScaffoldState(visuals = ScaffoldVisualsPreset.DriveMode.visuals)) {
        // Both alertMetadata and alertImage are null here, the case where the alert has neither
        // metadata nor an image resource. AlertType is built positionally, with an empty second
        // argument.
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
}
