/*
 * Renders DriveModeView full-screen from the default view state, with the default vehicle display
 * and internet available. This is the online baseline case among the previews.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

internal object DriveModeOnlinePreview {
    @Composable
    fun invoke() {
        // onClose does nothing and trace logs are off, so only the state copy decides what this
        // preview shows.
        DriveModeView(
            modifier = Modifier.fillMaxSize(),
            state = DriveModeViewState.DEFAULT.copy(
                currentVehicleDisplay = defaultVehicleDisplay,
                isInternetAvailable = true,
            ),
            traceLogsEnabled = false,
            onClose = {},
            backgroundColor = PrePassTheme.colors.standard.onBackground,
        )
    }
}
