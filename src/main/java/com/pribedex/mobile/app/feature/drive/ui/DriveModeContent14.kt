/*
 * Renders the online DriveModeView with the default vehicle display passed through
 * withPreClearancePending, which gives the pending form of the online case.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

internal object DriveModeOnlinePendingPreview {
    @Composable
    fun invoke() {
        // Only the vehicle display differs from the plain online preview, so any visual difference
        // between the two comes from the pending state alone.
        DriveModeView(
            modifier = Modifier.fillMaxSize(),
            state = DriveModeViewState.DEFAULT.copy(
                currentVehicleDisplay = defaultVehicleDisplay.withPreClearancePending(),
                isInternetAvailable = true,
            ),
            traceLogsEnabled = false,
            onClose = {},
            backgroundColor = PrePassTheme.colors.standard.onBackground,
        )
    }
}
