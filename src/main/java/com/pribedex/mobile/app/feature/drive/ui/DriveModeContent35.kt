/*
 * Wraps the severe-weather drive-mode preview, DriveModeContent33, in the app scaffold styled with
 * the DriveMode visuals preset.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffold
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState

internal object DriveModeContent35 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The content object is passed directly as the scaffold's composable lambda, since it
        // implements that function type.
        PrePassAppScaffold(
            state =
                rememberAppScaffoldState(
                    visuals =
                        ScaffoldVisualsPreset.DriveMode.visuals
                ),
            content = DriveModeContent33
        )
    }
}
