/*
 * Starts drive mode from composition once four conditions hold together: location permissions, the
 * shared drive-mode flag, connectivity and a TSP configuration mapped to FORCE_DRIVE_MODE. Each
 * input becomes Compose state. They are combined into one boolean that keys a LaunchedEffect, and
 * the effect checks them again before calling onStartDriveMode.
 */
package com.pribedex.mobile.app.core.ui.tsp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.app.core.data.util.network.composition.LocalNetworkStatus
import com.pribedex.mobile.app.core.ui.components.NetworkStatusCheck
import com.pribedex.mobile.app.core.ui.permissions.location.LocationPermissionsState
import com.pribedex.mobile.app.core.ui.permissions.location.rememberLocationPermissionsState
import com.pribedex.mobile.app.core.ui.util.DriveModeUtil
import com.pribedex.mobile.app.core.ui.util.TspDriveModeState
import com.pribedex.mobile.app.core.ui.util.toDriveModeState
import com.pribedex.mobile.android.ui.common.permissions.LocationPermissionsCheck

/**
 * Starts drive mode when location permissions are granted, drive mode is enabled,
 * the device is online and the TSP configuration forces drive mode.
 */
@Composable
fun ForceDriveModeEffect(
    locationPermissionsState: LocationPermissionsState? = rememberLocationPermissionsState(),
    tspUserState: TSPUserState,
    onStartDriveMode: () -> Unit,
) {
    val networkStatus = LocalNetworkStatus.current
    // Collected with lifecycle awareness, so updates pause while the lifecycle is stopped.
    val driveModeEnabled by DriveModeUtil.driveModeFlow.collectAsStateWithLifecycle()
    // Keyed on networkStatus, so a new status instance rebuilds the derived check.
    val isOnline by remember(networkStatus) {
        derivedStateOf {
            NetworkStatusCheck(networkStatus, 1)() as Boolean
        }
    }
    val driveModeState by remember(tspUserState){ derivedStateOf { toDriveModeState(tspUserState.tspConfiguration) } }
    val hasLocationPermissions by remember(locationPermissionsState){
        derivedStateOf { LocationPermissionsCheck(locationPermissionsState, 1)() as Boolean }
    }

    // Only a change in this value restarts the effect. While it stays true, onStartDriveMode is
    // not called again.
    val shouldForceStart = hasLocationPermissions &&
        driveModeEnabled &&
        isOnline &&
        driveModeState == TspDriveModeState.FORCE_DRIVE_MODE

    LaunchedEffect(shouldForceStart) {
        // The configuration is mapped again here, so the check uses tspUserState as it is when the
        // effect runs.
        if (hasLocationPermissions &&
            driveModeEnabled &&
            isOnline &&
            toDriveModeState(tspUserState.tspConfiguration) == TspDriveModeState.FORCE_DRIVE_MODE
        ) {
            onStartDriveMode()
        }
    }
}
