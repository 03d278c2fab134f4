/*
 * Shows the drive-mode screen with a parking alert for a rest area while the internet is reported
 * unavailable. Unlike the severe-weather, heat, steep-hill and rest-area previews, its
 * DriveModeAlertState carries metadata. The state goes into a copy of DriveModeViewState.DEFAULT
 * and is drawn by a full-screen DriveModeView with tracing off.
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

internal object DriveModeContent38 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The alert type id and the alert id are fresh UUIDs on each recomposition, because
        // neither is remembered.
        val alertType =
            AlertType(
                id = UUID.randomUUID().toString(),
                name = "Parking",
                displayName = "Parking",
                priority = 3,
                imageUrl = "https://assets.example/alerttypecategory/NoInfoParking.svg",
                description = "Parking Alert"
            )
        // The metadata map holds a title, a subtitle, a display time and an image id, all as
        // strings, so the display time of 10 seconds is the text "10". The alert image is
        // PARKING_OPEN.
        val state =
            DriveModeViewState.DEFAULT.copy(
                currentVehicleDisplay = defaultVehicleDisplay,
                alert =
                    DriveModeAlertState(
                        alertType = alertType,
                        alertMetadata =
                            mapOf(
                                "title" to "4 Miles Away",
                                "subtitle" to "Belleville Rest Area",
                                "displayTimeInSeconds" to "10",
                                "imageId" to "abb97aff-45e6-4ac8-99ae-657325270c4a"
                            ),
                        alertImage = AlertImageResourceEnum.PARKING_OPEN,
                        alertId = UUID.randomUUID().toString(),
                        alertName = "Belleville Rest Area"
                    ),
                isInternetAvailable = false
            )

        // remember gives a stable no-op onClose across recompositions.
        DriveModeView(
            modifier = Modifier.fillMaxSize(),
            state = state,
            traceLogsEnabled = false,
            onClose = remember { {} },
            backgroundColor = PrePassTheme.colors.standard.primary
        )
    }
}
