/*
 * Renders the user profile from several view-model flows, each collected with lifecycle awareness,
 * and routes its actions back to the view model. TSP users also get drive mode forced for the
 * selected vehicle. A log-out event restarts the app, and a pending resync result is shown once as
 * a coloured snackbar.
 */
package com.pribedex.mobile.app.feature.profile

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.ui.extensions.getLaunchIntent
import com.pribedex.mobile.app.core.ui.tsp.ForceDriveModeEffect
import com.pribedex.mobile.app.feature.profile.components.UserProfileView
import com.pribedex.mobile.app.feature.profile.state.ResyncSnackbarState
import com.pribedex.mobile.app.feature.profile.state.message
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackbarVisuals
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.snackbarErrorColor
import com.pribedex.mobile.app.libs.designsystem.theme.snackbarSuccessColor

@Composable
fun UserProfileScreen(
    onDebugModeClick: () -> Unit,
    onShowSnackbar: suspend (PrePassSnackbarVisuals) -> Unit,
    onVehicleSelected: (VehicleId) -> Unit = {},
    viewModel: UserProfileViewModel = hiltViewModel()
) {
    val colors = PrePassTheme.colors
    val uiState by viewModel.userInfoState.collectAsStateWithLifecycle()
    val envInfo by viewModel.deviceInfo.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val resyncSnackbarState by viewModel.resyncSnackbar.collectAsStateWithLifecycle()
    val tspUserState by viewModel.tspStatus.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // The selected vehicle is collected only inside this branch, so non-TSP users never subscribe
    // to it, and drive mode starts only once a vehicle is selected.
    if (uiState.isTspUser) {
        val selectedVehicle = viewModel.selectedVehicle.collectAsStateWithLifecycle()
        ForceDriveModeEffect(
            tspUserState = tspUserState,
            onStartDriveMode = { selectedVehicle.value?.let { onVehicleSelected(VehicleId(it.id)) } }
        )
    }

    // Restarts the app from its launch activity when a log-out event arrives
    LaunchedEffect(Unit) {
        viewModel.logOutEventsFlow.collect { shouldLogOut ->
            if (shouldLogOut) {
                val intent = context.getLaunchIntent()
                // The launch intent may be null, so its component is read with a safe call.
                val restartIntent = Intent.makeRestartActivityTask(intent?.component)
                context.startActivity(restartIntent)
                // Exiting the process right after starting the new task keeps nothing in memory
                // from the logged-out session.
                Runtime.getRuntime().exit(0)
            }
        }
    }

    if (resyncSnackbarState != ResyncSnackbarState.NOT_DISPLAYED) {
        val message = resyncSnackbarState.message()
        // Keyed on the state, the effect restarts for each new resync result and leaves
        // composition when the state goes back to NOT_DISPLAYED.
        LaunchedEffect(resyncSnackbarState) {
            val color =
                if (resyncSnackbarState == ResyncSnackbarState.SUCCESS) {
                    colors.snackbarSuccessColor
                } else {
                    colors.snackbarErrorColor
                }

            onShowSnackbar(
                PrePassSnackbarVisuals(message = message, color = color)
            )
            // Resetting only after the suspending onShowSnackbar returns makes each result show
            // exactly once.
            viewModel.resyncSnackbarState.value = ResyncSnackbarState.NOT_DISPLAYED
        }
    }

    // Every test tag inside the profile view gets this screen's prefix.
    WithTestTagPrefix(stringResource(R.string.test_tag_profile_screen_prefix)) {
        UserProfileView(
            state = uiState,
            data = envInfo,
            isLoading = isLoading,
            onLegalClick = onDebugModeClick,
            onDeviceInfoClick = viewModel::reSyncAlertsAndSites,
            onAccountClick = viewModel::logOutUser,
            onUrlSelected = UrlLauncher(context)
        )
    }
}
