/*
 * Shows the drive-mode screen with a fixed severe-weather alert while the internet is reported
 * unavailable. invoke builds an AlertType, wraps it in a DriveModeAlertState with no metadata, and
 * puts that into a copy of DriveModeViewState.DEFAULT. A full-screen DriveModeView then draws that
 * state. Because the object implements the composable function type, it can be passed on as
 * scaffold content.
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

internal object DriveModeContent33 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Both ids come from UUID.randomUUID() outside remember, so every recomposition gives new
        // ids.
        val alertType =
            AlertType(
                id = UUID.randomUUID().toString(),
                name = "SevereWeather",
                displayName = "Severe Weather",
                priority = 3,
                imageUrl = "https://assets.example/alerttypecategory/SevereWeather.svg",
                description = "Severe Weather Alert"
            )
        // copy keeps all other DEFAULT fields and swaps only the vehicle display, the alert and
        // the connectivity flag.
        val state =
            DriveModeViewState.DEFAULT.copy(
                currentVehicleDisplay = defaultVehicleDisplay,
                alert =
                    DriveModeAlertState(
                        alertType = alertType,
                        alertMetadata = emptyMap(),
                        alertImage = AlertImageResourceEnum.SEVERE_WEATHER,
                        alertId = UUID.randomUUID().toString(),
                        alertName = "Linn Rd Closed due to Sharknado"
                    ),
                isInternetAvailable = false
            )

        // remember holds one no-op close lambda across recompositions, and trace logging stays
        // off.
        DriveModeView(
            modifier = Modifier.fillMaxSize(),
            state = state,
            traceLogsEnabled = false,
            onClose = remember { {} },
            backgroundColor = PrePassTheme.colors.standard.primary
        )
    }
}
