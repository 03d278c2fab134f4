package com.pribedex.mobile.app.core.ui.tsp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.app.core.ui.BuildConfig
import com.pribedex.mobile.app.core.ui.util.TspDriveModeState
import com.pribedex.mobile.app.core.ui.util.isPlatformScience
import com.pribedex.mobile.app.core.ui.util.toDriveModeState

/**
 * Handles the Force End Drive Mode state.
 * Exits drive mode only when the user has a TSP provider (tspUserState.hasTspProvider);
 * on Platform Science builds the drive is not ended when force end drive mode is launched.
 */
@Composable
fun ForceEndDriveModeEffect(
    tspUserState: TSPUserState,
    onExitDriveMode: () -> Unit,
) {
    val driveModeState = toDriveModeState(tspUserState.tspConfiguration)

    // Keyed on the derived state, so a change in hasTspProvider alone does not relaunch the
    // effect. The exit runs when the state changes to FORCE_LEAVE_DRIVE_MODE.
    LaunchedEffect(driveModeState) {
        val state = toDriveModeState(tspUserState.tspConfiguration)
        // Platform Science builds never exit drive mode here.
        val isPsProgram = BuildConfig().isPlatformScience()
        if (tspUserState.hasTspProvider && state == TspDriveModeState.FORCE_LEAVE_DRIVE_MODE && !isPsProgram) {
            onExitDriveMode()
        }
    }
}
