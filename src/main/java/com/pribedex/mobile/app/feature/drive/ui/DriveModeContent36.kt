/*
 * Shows the drive-mode screen with a fixed extreme-heat alert while the internet is reported
 * unavailable. An AlertType is wrapped in a DriveModeAlertState with empty metadata and the
 * EXTREME_HEAT image. That alert goes into a copy of DriveModeViewState.DEFAULT, which a
 * full-screen DriveModeView renders with tracing off.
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

internal object DriveModeContent36 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Neither UUID call is remembered, so new random ids are generated on each recomposition.
        val alertType =
            AlertType(
                id = UUID.randomUUID().toString(),
                name = "ExtremeHeatHazard",
                displayName = "Extreme Heat Hazard",
                priority = 3,
                imageUrl = "https://assets.example/alerttypecategory/ExtremeHeatHazard.svg",
                description = "Extreme Heat Hazard Alert"
            )
        // Only the vehicle display, alert and connectivity differ from DEFAULT, and the alert name
        // is two literals joined into one long sentence.
        val state =
            DriveModeViewState.DEFAULT.copy(
                currentVehicleDisplay = defaultVehicleDisplay,
                alert =
                    DriveModeAlertState(
                        alertType = alertType,
                        alertMetadata = emptyMap(),
                        alertImage = AlertImageResourceEnum.EXTREME_HEAT,
                        alertId = UUID.randomUUID().toString(),
                        alertName =
                            "Maricopa County is experiencing a " +
                                "record heat wave; caution is advised"
                    ),
                isInternetAvailable = false
            )

        // remember keeps a single no-op onClose lambda, so the close action does nothing here.
        DriveModeView(
            modifier = Modifier.fillMaxSize(),
            state = state,
            traceLogsEnabled = false,
            onClose = remember { {} },
            backgroundColor = PrePassTheme.colors.standard.primary
        )
    }
}
