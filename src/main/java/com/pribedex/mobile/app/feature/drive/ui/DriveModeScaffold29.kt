/*
 * A private composable annotated with ScreenPreviews that places DriveModeContent29 inside
 * PrePassAppScaffold, using scaffold state built with the DriveMode visuals preset.
 */
package com.pribedex.mobile.app.feature.drive.ui

import com.pribedex.mobile.app.core.ui.preview.ScreenPreviews
import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffold
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState

@ScreenPreviews
@Composable
private fun DriveModeScaffold29() {
    // Only visuals is passed to rememberAppScaffoldState, so any other parameters it has keep
    // their defaults.
    PrePassAppScaffold(
        state = rememberAppScaffoldState(
            visuals = ScaffoldVisualsPreset.DriveMode.visuals
        ),
        content = {
            DriveModeContent29()
        }
    )
}
