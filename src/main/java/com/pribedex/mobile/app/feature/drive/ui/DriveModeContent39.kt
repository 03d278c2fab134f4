/*
 * Wraps the parking-alert drive-mode preview, DriveModeContent38, in the app scaffold styled with
 * the DriveMode visuals preset.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffold
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState

internal object DriveModeContent39 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // DriveModeContent38 serves directly as the scaffold's composable content, since it
        // implements that function type.
        PrePassAppScaffold(
            state =
                rememberAppScaffoldState(
                    visuals =
                        ScaffoldVisualsPreset.DriveMode.visuals
                ),
            content = DriveModeContent38
        )
    }
}
