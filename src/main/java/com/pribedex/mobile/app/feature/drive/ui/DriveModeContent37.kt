/*
 * Wraps the extreme-heat drive-mode preview, DriveModeContent36, in the app scaffold styled with
 * the DriveMode visuals preset.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffold
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState

internal object DriveModeContent37 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // DriveModeContent36 is handed over as the scaffold's composable content lambda, since the
        // object implements that function type.
        PrePassAppScaffold(
            state =
                rememberAppScaffoldState(
                    visuals =
                        ScaffoldVisualsPreset.DriveMode.visuals
                ),
            content = DriveModeContent36
        )
    }
}
