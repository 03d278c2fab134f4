/*
 * Runs a one-time permission check, then reports success or failure to the caller. While the
 * remembered flag is true, CheckTSPPermissions is composed with the configured permission list.
 * Either of its callbacks clears the flag, which restarts the effect. The effect reads
 * permissionDenied from the app state: NONE leads to onPermissionsFinished, and any other value
 * leads to onPermissionFailed. The three previews build the same configuration and pop a
 * NavController on either outcome.
 */
package com.pribedex.mobile.tsp.ui.common.permissions

import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.android.ui.app.tspstate.TspViewModelState
import com.pribedex.mobile.android.ui.app.tspstate.rememberTspAppState
import com.pribedex.mobile.app.core.data.common.localPreferences
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPPermissionStatus

@Composable
fun TspDrivePermissionsScreen(
    tspAppState: TspAppState,
    onPermissionsFinished: () -> Unit,
    onPermissionFailed: () -> Unit
) {
    val preferences: LegacyPreferences? = localPreferences.current
    val context = LocalContext.current

    // The flag starts true and only the two CheckTSPPermissions callbacks set it to false; nothing
    // here sets it back, so the check runs at most once while this screen stays in composition.
    val needsCheckState = remember { mutableStateOf(true) }
    // Reading the value here makes it the effect's key, so the change from true to false
    // relaunches the effect below.
    val needsCheck = needsCheckState.value

    /**
     * Check permission state, after the permission check has finished
     */
    LaunchedEffect(needsCheck) {
        // On the first launch the flag is still true and the effect does nothing; it acts only
        // after a callback has cleared the flag.
        if (!needsCheckState.value) {
            // Permissions.NONE here is the only value that counts as success; any other denied
            // permission routes to onPermissionFailed.
            if (tspAppState.permissionDenied.value == Permissions.NONE) {
                // The overlay grant is read at this moment, and that boolean is what gets written
                // through setAnalyticsEnabled.
                val isEnabled = Settings.canDrawOverlays(context)

                // With no LegacyPreferences provided, the write is skipped but
                // onPermissionsFinished is still called.
                if (preferences != null) {
                    preferences.setAnalyticsEnabled(enabled = isEnabled)
                }

                onPermissionsFinished()
            } else {
                onPermissionFailed()
            }
        }
    }

    // Check all permission status
    if (needsCheckState.value) {
        // On dismiss, finishPermissionCheck runs before the flag is cleared, so the relaunched
        // effect reads permissionDenied after that call; once the flag is false, this block and
        // CheckTSPPermissions leave composition.
        val permissionsList = tspAppState.tspViewModelState.tspConfiguration.permissionsList

        // Check TSP permissions
        CheckTSPPermissions(
            permissions = permissionsList,
            displayErrorScreen = { permissionStatus ->
                tspAppState.updatePermissionStatusState(permissionStatus, preferences) {
                    // The flag is cleared only when updatePermissionStatusState invokes this
                    // lambda, so the outcome check waits for that call.
                    needsCheckState.value = false
                }
            },
            onDismissRequest = {
                tspAppState.finishPermissionCheck(preferences)
                needsCheckState.value = false
            }
        )
    }

    // This view is composed on every pass whether or not the check is running, so
    // CheckTSPPermissions appears together with it.
    TspDrivePermissionView()
}

// #region "Previews"
@Preview
@Composable
fun PreviewTspDrivePermissionsScreenAppearOnTop() {
    // Only DRAW_OVER is marked required and shown as optional; this list becomes the
    // permissionsList that the screen hands to CheckTSPPermissions.
    val listOfPermissions = listOf(
        TSPPermissionStatus(Permissions.PUSH_NOTIFICATION, false, false),
        TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, false, false),
        TSPPermissionStatus(Permissions.DRAW_OVER, isRequired = true, showOptional = true)
    )

    val state = rememberTspAppState(
        state = TspViewModelState(
            tspConfiguration = TSPConfiguration(
                permissionsList = listOfPermissions
            )
        )
    )

    val navController = rememberNavController()
    // Both outcomes pop the preview's own NavController, so finishing and failing look the same in
    // a preview.
    val onTspDrivePermissionsFinished: () -> Unit = { navController.popBackStack() }
    val onTspDrivePermissionsFailed: () -> Unit = { navController.popBackStack() }

    TspDrivePermissionsScreen(
        tspAppState = state,
        onPermissionsFinished = onTspDrivePermissionsFinished,
        onPermissionFailed = onTspDrivePermissionsFailed
    )
}

@Preview
@Composable
fun PreviewTspDrivePermissionsScreenNotification() {
    // The permission list, state and callbacks here are the same as in the first preview.
    val listOfPermissions = listOf(
        TSPPermissionStatus(Permissions.PUSH_NOTIFICATION, false, false),
        TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, false, false),
        TSPPermissionStatus(Permissions.DRAW_OVER, isRequired = true, showOptional = true)
    )

    val state = rememberTspAppState(
        state = TspViewModelState(
            tspConfiguration = TSPConfiguration(
                permissionsList = listOfPermissions
            )
        )
    )

    val navController = rememberNavController()
    val onTspDrivePermissionsFinished: () -> Unit = { navController.popBackStack() }
    val onTspDrivePermissionsFailed: () -> Unit = { navController.popBackStack() }

    TspDrivePermissionsScreen(
        tspAppState = state,
        onPermissionsFinished = onTspDrivePermissionsFinished,
        onPermissionFailed = onTspDrivePermissionsFailed
    )
}

@Preview
@Composable
fun PreviewTspDrivePermissionsScreenLocation() {
    // The permission list, state and callbacks here are the same as in the first preview.
    val listOfPermissions = listOf(
        TSPPermissionStatus(Permissions.PUSH_NOTIFICATION, false, false),
        TSPPermissionStatus(Permissions.BACKGROUND_LOCATION, false, false),
        TSPPermissionStatus(Permissions.DRAW_OVER, isRequired = true, showOptional = true)
    )

    val state = rememberTspAppState(
        state = TspViewModelState(
            tspConfiguration = TSPConfiguration(
                permissionsList = listOfPermissions
            )
        )
    )

    val navController = rememberNavController()
    val onTspDrivePermissionsFinished: () -> Unit = { navController.popBackStack() }
    val onTspDrivePermissionsFailed: () -> Unit = { navController.popBackStack() }

    TspDrivePermissionsScreen(
        tspAppState = state,
        onPermissionsFinished = onTspDrivePermissionsFinished,
        onPermissionFailed = onTspDrivePermissionsFailed
    )
}
// #endregion
