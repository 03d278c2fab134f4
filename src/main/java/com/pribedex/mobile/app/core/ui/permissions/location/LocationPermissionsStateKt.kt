/*
 * Builds and remembers a location permission state covering background, coarse and fine access.
 * Results are forwarded to the caller's callback.
 */
package com.pribedex.mobile.app.core.ui.permissions.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.pribedex.mobile.app.core.permissions.state.multiple.rememberMultiplePermissionsState

/**
 * ACCESS_BACKGROUND_LOCATION is a constant from a newer API level, so the InlinedApi lint warning
 * is suppressed.
 */
@SuppressLint("InlinedApi")
@Composable
fun rememberLocationPermissionsState(
    onPermissionsResult: (Map<String, Boolean>) -> Unit = {},
): LocationPermissionsState {
    val context: Context = LocalContext.current
    // The three permissions are requested together, and onPermissionsResult receives a map keyed
    // by permission name.
    val permissionsState = rememberMultiplePermissionsState(
        permissions = arrayOf(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ),
        onPermissionsResult = onPermissionsResult,
    )
    // Keyed on both the inner state and the context, so a new wrapper with a fresh refreshPending
    // flag is created only when one of them changes.
    return remember(permissionsState, context) {
        LocationPermissionsState(locationPermissions = permissionsState, context = context)
    }
}
