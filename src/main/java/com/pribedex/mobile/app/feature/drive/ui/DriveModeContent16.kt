/*
 * Renders DriveModeView full-screen with the default vehicle display and the internet marked
 * unavailable. It is the offline counterpart of the online preview.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

internal object DriveModeOfflinePreview {
    @Composable
    fun invoke() {
        // This matches the online preview in every argument except isInternetAvailable, so the two
        // previews isolate how connectivity changes the view.
        DriveModeView(
            modifier = Modifier.fillMaxSize(),
            state = DriveModeViewState.DEFAULT.copy(
                currentVehicleDisplay = defaultVehicleDisplay,
                isInternetAvailable = false,
            ),
            traceLogsEnabled = false,
            onClose = {},
            backgroundColor = PrePassTheme.colors.standard.onBackground,
        )
    }
}
