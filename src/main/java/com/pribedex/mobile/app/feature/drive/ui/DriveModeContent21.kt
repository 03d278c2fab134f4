/*
 * Wraps the alert DriveModeView preview in PrePassAppScaffold with the DriveMode visuals preset,
 * showing the alert state inside the scaffold.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffold
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset

internal object DriveModeAlertScaffoldPreview {
    @Composable
    fun invoke() {
        // The content lambda calls DriveModeAlertPreview directly, so edits to that preview's
        // alert or state show up here.
        PrePassAppScaffold(
            state = rememberAppScaffoldState(
                visuals = ScaffoldVisualsPreset.DriveMode.visuals,
            ),
            content = { DriveModeAlertPreview.invoke() },
        )
    }
}
