package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Offline with pre-clearance pending. It combines withPreClearancePending(defaultVehicleDisplay)
 * with isInternetAvailable = false and covers the last pending/connectivity combination.
 */
internal object DriveModeOfflinePendingPreview {
    @Composable
    fun invoke() {
        DriveModeView(
            modifier = Modifier.fillMaxSize(),
            state = DriveModeViewState.DEFAULT.copy(
                currentVehicleDisplay = DriveModeVehicleDisplay.withPreClearancePending(defaultVehicleDisplay),
                isInternetAvailable = false,
            ),
            traceLogsEnabled = false,
            dependencies = {},
            defaultWebViewTextColor = PrePassTheme.colors.palette.defaultText,
        )
    }
}
