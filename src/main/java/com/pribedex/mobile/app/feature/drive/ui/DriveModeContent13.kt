/*
 * Wraps the online DriveModeView preview in PrePassAppScaffold, using the DriveMode visuals
 * preset, so the screen shows inside the scaffold.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffold
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset

internal object DriveModeOnlineScaffoldPreview {
    @Composable
    fun invoke() {
        // The content lambda calls DriveModeOnlinePreview directly, so any change to that preview
        // also shows up here.
        PrePassAppScaffold(
            state = rememberAppScaffoldState(
                visuals = ScaffoldVisualsPreset.DriveMode.visuals,
            ),
            content = { DriveModeOnlinePreview.invoke() },
        )
    }
}
