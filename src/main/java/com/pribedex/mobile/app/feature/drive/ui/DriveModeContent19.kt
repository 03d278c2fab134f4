/*
 * Wraps the offline pending DriveModeView preview in PrePassAppScaffold with the DriveMode visuals
 * preset, showing that combined state inside the scaffold.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffold
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset

internal object DriveModeOfflinePendingScaffoldPreview {
    @Composable
    fun invoke() {
        // The content lambda calls DriveModeOfflinePendingPreview directly, so changes there carry
        // over here.
        PrePassAppScaffold(
            state = rememberAppScaffoldState(
                visuals = ScaffoldVisualsPreset.DriveMode.visuals,
            ),
            content = { DriveModeOfflinePendingPreview.invoke() },
        )
    }
}
