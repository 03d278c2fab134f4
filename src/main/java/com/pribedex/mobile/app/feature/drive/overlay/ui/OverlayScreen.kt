/*
 * Shows the drive-mode view as a translucent overlay driven by the view model's state flow. The
 * flow is collected into Compose state, and the drive view is redrawn whenever a new state is
 * emitted.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.pribedex.mobile.app.feature.drive.ui.DriveModeView

@Composable
fun OverlayScreen(
    onDismiss: () -> Unit = {},
    model: OverlayScreenViewModel = hiltViewModel()
) {
    val stateFlow = model.state.collectAsState()
    // derivedStateOf reads the collected State inside its block, so screenUIState follows each new
    // value of model.state.
    val screenUIState by remember {
        derivedStateOf {
            stateFlow.value
        }
    }
    // The whole drive view is drawn over a black background at 0.75 alpha.
    OverlayScreenScaffold(alpha = 0.75f) {
        // A transparent background lets the scaffold's dimmed backdrop show through behind the
        // drive view.
        DriveModeView(
            screenUIState = screenUIState,
            onDismiss = onDismiss,
            backgroundColor = Color.Transparent
        )
    }

}
