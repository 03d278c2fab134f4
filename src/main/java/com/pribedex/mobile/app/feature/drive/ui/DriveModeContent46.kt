package com.pribedex.mobile.app.feature.drive.ui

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
 * Custom alert with behaviorId 5 and a free-text alertName, drawn inside the drive-mode scaffold.
 * CustomAlertPreview holds the same state without the scaffold.
 */
@ComposePreview
@Composable
private fun CustomAlertScaffoldPreview() {
    // The scaffold uses the DriveMode preset, as in the other scaffold previews.
    PrePassAppScaffold(scaffoldState = rememberAppScaffoldState(visualsPreset = ScaffoldVisualsPreset.DriveMode)) {
        // type CUSTOM_ALERT matches internalName "CustomAlert". alertDescription reuses the same
        // text. Both ids are random on each composition.
        DriveModeView(
            modifier = Modifier
                .fillMaxSize(),
            currentViewState = DriveModeViewState.DEFAULT.copy(
                alert = DriveModeAlertState(
                    reason = null,
                    alertName = "Unknown chemical spill, run for the hills",
                    alertType = AlertType(
                        id = UUID.randomUUID().toString(),
                        icon = "https://cdn.example/alerttypecategory/CustomAlert.svg",
                        internalName = "CustomAlert",
                        displayName = "Custom Alert",
                        behaviorId = 5,
                        alertDescription = "CustomAlert"
                    ),
                    alertParameters = emptyMap(),
                    id = UUID.randomUUID().toString(),
                    type = AlertImageResourceEnum.CUSTOM_ALERT,
                ),
                currentVehicleDisplay = defaultVehicleDisplay,
                isInternetAvailable = false
            ),
            showDisconnected = false,
            onIgnore = {},
            darkColor = PrePassTheme.colors.palette.driveModeBackground
        )
    }
}
