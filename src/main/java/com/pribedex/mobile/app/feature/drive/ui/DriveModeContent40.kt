/*
 * Shows the drive-mode screen with a fixed steep-hill alert while the internet is reported
 * unavailable. The AlertType goes into a DriveModeAlertState with empty metadata and the
 * STEEP_DOWN_GRADE image. That alert is copied into DriveModeViewState.DEFAULT and rendered by a
 * full-screen DriveModeView.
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

internal object DriveModeContent40 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The description is the single word APPROACHING, not a sentence as in the other alert
        // types. The ids are new UUIDs on each recomposition.
        val alertType =
            AlertType(
                id = UUID.randomUUID().toString(),
                name = "SteepHill",
                displayName = "Steep Hill",
                priority = 3,
                imageUrl = "https://assets.example/alerttypecategory/SteepHill.svg",
                description = "APPROACHING"
            )
        // Besides the alert, only the vehicle display and the offline flag change from DEFAULT.
        val state =
            DriveModeViewState.DEFAULT.copy(
                currentVehicleDisplay = defaultVehicleDisplay,
                alert =
                    DriveModeAlertState(
                        alertType = alertType,
                        alertMetadata = emptyMap(),
                        alertImage = AlertImageResourceEnum.STEEP_DOWN_GRADE,
                        alertId = UUID.randomUUID().toString(),
                        alertName = "Interstate 17 Steep Grade"
                    ),
                isInternetAvailable = false
            )

        // The close action is a remembered no-op and trace logs are disabled.
        DriveModeView(
            modifier = Modifier.fillMaxSize(),
            state = state,
            traceLogsEnabled = false,
            onClose = remember { {} },
            backgroundColor = PrePassTheme.colors.standard.primary
        )
    }
}
