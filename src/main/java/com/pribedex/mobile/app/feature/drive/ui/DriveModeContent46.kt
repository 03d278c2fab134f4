/*
 * Previews the drive-mode view inside the app scaffold with a custom alert: an alert type named
 * CustomAlert at priority 5, the custom alert image resource and a free-text alert name. The
 * scaffold state comes from the drive-mode visuals preset, and the view fills the scaffold's
 * content. Apart from the alert, the vehicle display and the internet flag, the view state is the
 * default one.
 */
package com.pribedex.mobile.app.feature.drive.ui

import com.pribedex.mobile.app.core.ui.preview.ScreenPreviews
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffold
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState
import com.pribedex.mobile.app.feature.drive.constants.AlertImageResourceEnum
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import java.util.UUID

/**
 * Private with no parameters; it exists only to be rendered by preview tooling.
 */
@ScreenPreviews
@Composable
private fun CustomAlertScaffoldPreview() {
    // The scaffold is built first, and the view is passed as its trailing content lambda, so the
    // view is composed inside the scaffold.
    PrePassAppScaffold(state = rememberAppScaffoldState(visuals = ScaffoldVisualsPreset.DriveMode.visuals)) {
        // Priority is 5 here against 3 in the work zone previews, and the description just repeats
        // the type name. isInternetAvailable stays false, as in the work zone previews, and both
        // ids are regenerated on every composition.
        DriveModeView(
            modifier = Modifier
                .fillMaxSize(),
            state = DriveModeViewState.DEFAULT.copy(
                alert = DriveModeAlertState(
                    alertName = "Unknown chemical spill, run for the hills",
                    alertType = AlertType(
                        id = UUID.randomUUID().toString(),
                        imageUrl = "https://cdn.example/alerttypecategory/CustomAlert.svg",
                        name = "CustomAlert",
                        displayName = "Custom Alert",
                        priority = 5,
                        description = "CustomAlert"
                    ),
                    alertMetadata = emptyMap(),
                    alertId = UUID.randomUUID().toString(),
                    alertImage = AlertImageResourceEnum.CUSTOM_ALERT,
                ),
                currentVehicleDisplay = defaultVehicleDisplay,
                isInternetAvailable = false
            ),
            traceLogsEnabled = false,
            onClose = {},
            backgroundColor = PrePassTheme.colors.standard.background
        )
    }
}
