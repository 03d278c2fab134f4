/*
 * Renders DriveModeView offline with the default vehicle display passed through
 * withPreClearancePending. It combines the pending vehicle state with no internet.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

internal object DriveModeOfflinePendingPreview {
    @Composable
    fun invoke() {
        // This differs from the offline preview only in the vehicle display, and from the online
        // pending preview only in isInternetAvailable.
        DriveModeView(
            modifier = Modifier.fillMaxSize(),
            state = DriveModeViewState.DEFAULT.copy(
                currentVehicleDisplay = defaultVehicleDisplay.withPreClearancePending(),
                isInternetAvailable = false,
            ),
            traceLogsEnabled = false,
            onClose = {},
            backgroundColor = PrePassTheme.colors.standard.onBackground,
        )
    }
}
