/*
 * Previews the drive-mode view inside the app scaffold, with an alert state built from a
 * directionless work zone alert type, its fixed image resource and no internet connection. The
 * scaffold state is built from the drive-mode visuals preset. The view is then passed in as the
 * scaffold's content, so the scaffold's chrome and the view are composed together. Apart from the
 * alert, the vehicle display and the internet flag, the view state comes from the shared default
 * state.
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
 * Private and takes no parameters, so it is reached only through preview tooling, not from other
 * code.
 */
@ScreenPreviews
@Composable
private fun DirectionlessWorkZoneScaffoldPreview() {
    // Builds the scaffold state from the drive-mode visuals preset, which is the only visual
    // setting passed in.
    PrePassAppScaffold(
        state = rememberAppScaffoldState(
            visuals = ScaffoldVisualsPreset.DriveMode.visuals
        )
    ) {
        // copy keeps every field of DriveModeViewState.DEFAULT except alert, currentVehicleDisplay
        // and isInternetAvailable. Both UUID.randomUUID calls run on every composition, so the
        // alert id and the type id change each time the preview recomposes.
        DriveModeView(
            modifier = Modifier
                .fillMaxSize(),
            state = DriveModeViewState.DEFAULT.copy(
                alert = DriveModeAlertState(
                    alertName = "Linn Rd: temporary gross weight limit of 42 tons between Corwin Rd and Williams Rd",
                    alertType = AlertType(
                        id = UUID.randomUUID().toString(),
                        imageUrl = "https://cdn.example/alerttypecategory/DirectionlessWorkZone.svg",
                        name = "DirectionlessWorkZone",
                        displayName = "Directionless Work Zone",
                        priority = 3,
                        description = "Warning that driver is approaching construction / work zone"
                    ),
                    alertMetadata = emptyMap(),
                    alertImage = AlertImageResourceEnum.DIRECTIONLESS_WORK_ZONE,
                    alertId = UUID.randomUUID().toString(),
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
