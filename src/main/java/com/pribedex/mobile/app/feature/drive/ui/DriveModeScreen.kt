/*
 * Runs the drive-mode screen. It collects the view model's flows as lifecycle-aware state and
 * reacts to them with effects that stop the drive service, call onExitDriveMode, or show the
 * vehicle-status error modal. Exit has two paths: some call onExitDriveMode right after
 * stopService, and one waits for the observed lifecycle to report stopping while not driving. The
 * screen stays on while it is shown.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.components.service.ServiceLifecycle
import com.pribedex.mobile.app.core.components.service.isStopping
import com.pribedex.mobile.app.core.ui.BuildConfig
import com.pribedex.mobile.app.core.ui.components.KeepScreenOn
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.appScaffold.TrailingIconPressedHandler
import com.pribedex.mobile.app.core.ui.tsp.ForceEndDriveModeEffect
import com.pribedex.mobile.app.core.ui.util.isEmbeddedFlavor
import com.pribedex.mobile.app.core.ui.util.isHostedFlavor
import com.pribedex.mobile.app.feature.drive.ui.modals.ExitDriveModeModal

@Composable
fun DriveModeScreen(
    prePassAppScaffoldState: PrePassAppScaffoldState,
    onExitDriveMode: () -> Unit,
    displayVehicleStatusErrorModal: () -> Unit,
    viewModel: DriveModeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val tspStatusLabel by viewModel.tspStatusLabel.collectAsStateWithLifecycle()
    val tspState by viewModel.tspUserState.collectAsStateWithLifecycle()
    // Holds ON_CREATE until observeLifecycle emits its first value.
    val lifecycle by viewModel
        .observeLifecycle()
        .collectAsStateWithLifecycle(ServiceLifecycle.ON_CREATE)
    val isDriving by viewModel.isDriving.collectAsStateWithLifecycle()
    val driveModeState by viewModel.driveModeState.collectAsStateWithLifecycle()
    // Uses remember, not rememberSaveable, so the modal flag resets to hidden on a configuration
    // change.
    var isExitModalShown by remember { mutableStateOf(false) }
    var isStopServiceRequested by remember { mutableStateOf(false) }
    TrailingIconPressedHandler(prePassAppScaffoldState) {
        isExitModalShown = true;
    }
    BackHandler {
        isExitModalShown = true;
    }
    // Runs on first composition and again whenever the tspStatusIndicator reference changes; only
    // hosted and embedded flavors send the task to the background.
    LaunchedEffect(viewModel.tspStatusIndicator) {
        if (isHostedFlavor(BuildConfig()) || isEmbeddedFlavor(BuildConfig())) {
            context.findActivity().moveTaskToBack(true)
        }
    }

    // Keyed on Unit, so one collector runs for as long as the screen is composed. A true alert
    // brings the app back to the foreground, and false opens the TSP app.
    LaunchedEffect(Unit) {
        viewModel
            .alertEvents
            .collect {
                if (it) {
                    viewModel.returnToForeground(context)
                } else {
                    viewModel.openTspApp(context)
                }
            }
    }
    // When the TSP user state forces an end, the service is stopped before navigating away.
    ForceEndDriveModeEffect(tspState) {
        viewModel.stopService()
        onExitDriveMode()
    }

    // Keyed on both values, so the check runs again when either changes. If stopping begins while
    // isDriving is still true, navigation waits until isDriving turns false.
    LaunchedEffect(lifecycle.isStopping(), isDriving) {
        if (lifecycle.isStopping() && !isDriving) {
            onExitDriveMode()
        }
    }

    // A vehicle status error while driving shows the error modal and stops the service, without
    // navigating here.
    LaunchedEffect(isDriving, driveModeState.isVehicleStatusError) {
        if (driveModeState.isVehicleStatusError && isDriving) {
            displayVehicleStatusErrorModal()
            viewModel.stopService()
        }
    }
    KeepScreenOn()
    if (isExitModalShown) {
        // Confirming stops the service and then exits; cancelling only hides the modal.
        ExitDriveModeModal(
            onPrimaryClick = {
                viewModel.stopService()
                onExitDriveMode()
            },
            onSecondaryClick = { isExitModalShown = false },
        )
    }
    LaunchedEffect(isStopServiceRequested) {
        if (isStopServiceRequested) {
            viewModel.stopService()
        }
    }
    DriveModeView(
        Modifier.fillMaxSize(),
        viewState,
        viewModel.legacyEnabled,
        {
            viewModel.onTapToDismissAlert()
        }
    )
}
