/*
 * Wraps the fixed low-clearance drive-mode body from DriveModeContent53 in the app scaffold,
 * styled with the DriveMode visuals preset.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffold
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState

internal class DriveModeContent54 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The scaffold state is remembered across recompositions, and the content is the shared
        // DriveModeContent53 object rather than a new lambda.
        PrePassAppScaffold(
            state =
                rememberAppScaffoldState(
                    visuals = ScaffoldVisualsPreset.DriveMode.visuals
                ),
            content = DriveModeContent53.INSTANCE
        )
    }

    companion object {
        internal val INSTANCE = DriveModeContent54()
    }
}
