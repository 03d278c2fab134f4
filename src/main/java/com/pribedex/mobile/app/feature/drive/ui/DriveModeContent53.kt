/*
 * Renders the drive-mode screen across all available space with one fixed low-clearance alert. It
 * starts from the default view state and replaces only the vehicle display, the alert and the
 * internet flag. The companion INSTANCE lets other composables pass this body as content without
 * creating a new lambda.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.feature.drive.constants.AlertImageResourceEnum
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

internal class DriveModeContent53 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The positional remember { {} } argument is an empty lambda kept across recompositions,
        // so DriveModeView gets the same instance every time, and trace logging stays off.
        DriveModeView(
            modifier = Modifier.fillMaxSize(),
            state = DriveModeViewState.DEFAULT.copy(
                currentVehicleDisplay = defaultVehicleDisplay,
                alert = DriveModeAlertState(
                    bypassEvent = CurrentBypassEvent.DEFAULT,
                    null,
                    alertType = AlertType(
                        id = "428fae78-08f9-48a2-af3b-0958633839cb",
                        name = "Low Clearance"
                    ),
                    alertMetadata = mapOf("height" to ""),
                    alertImage = AlertImageResourceEnum.LOW_CLEARANCE,
                    alertName = "Low Clearance Crossing Example Name"
                ),
                isInternetAvailable = true
            ),
            traceLogsEnabled = false,
            remember { {} },
            backgroundColor = PrePassTheme.colors.standard.surface
        )
    }

    companion object {
        /**
         * One shared object, which DriveModeContent54 passes as its scaffold content.
         */
        internal val INSTANCE = DriveModeContent53()
    }
}
