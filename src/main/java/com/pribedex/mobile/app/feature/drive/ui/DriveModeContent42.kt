/*
 * Shows the drive-mode screen with a fixed rest-area alert while the internet is reported
 * unavailable. An AlertType with priority 2 is wrapped in a DriveModeAlertState that uses the
 * REST_AREA image and empty metadata. It is merged into a copy of DriveModeViewState.DEFAULT and
 * drawn by a full-screen DriveModeView.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.feature.drive.constants.AlertImageResourceEnum
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import java.util.UUID

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
internal object DriveModeContent42 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Priority is 2 here, while the other alert previews use 3. Both ids are regenerated on
        // every recomposition.
        val alertType =
            AlertType(
                id = UUID.randomUUID().toString(),
                name = "RestArea",
                displayName = "Rest Area",
                priority = 2,
                imageUrl = "https://assets.example/alerttypecategory/RestArea.svg",
                description = "Indication they are approaching a rest area"
            )
        // copy replaces just the vehicle display, the alert and the connectivity flag.
        val state =
            DriveModeViewState.DEFAULT.copy(
                currentVehicleDisplay = defaultVehicleDisplay,
                alert =
                    DriveModeAlertState(
                        alertType = alertType,
                        alertMetadata = emptyMap(),
                        alertImage = AlertImageResourceEnum.REST_AREA,
                        alertId = UUID.randomUUID().toString(),
                        alertName = "Interstate 10 Rest Area"
                    ),
                isInternetAvailable = false
            )

        // The remembered empty lambda keeps onClose stable and inert.
        DriveModeView(
            modifier = Modifier.fillMaxSize(),
            state = state,
            traceLogsEnabled = false,
            onClose = remember { {} },
            backgroundColor = PrePassTheme.colors.standard.primary
        )
    }
}
