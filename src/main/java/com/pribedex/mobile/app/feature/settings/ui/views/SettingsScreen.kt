/*
 * Collects each SettingsViewModel flow into Compose state in a lifecycle-aware way, then hands the
 * values and the view-model callbacks to SettingsView. A lifecycle observer is added when the
 * effect starts and removed on dispose; each resume triggers three reload calls on the view model.
 * The draw-over-other-apps modal flag is held only in this composable. It is raised when turning
 * alerts on needs permission. It is lowered when the modal reports its result, which is also
 * saved.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.ui.tsp.ForceDriveModeEffect
import com.pribedex.mobile.app.feature.settings.ui.viewmodel.SettingsViewModel
import com.pribedex.mobile.app.libs.utility.MutableHoistedState

/**
 * Settings screen: binds SettingsViewModel to SettingsView. The alert list and the export data are
 * reloaded each time the screen resumes; TSP users are sent to drive mode with the selected
 * vehicle when the TSP configuration forces it.
 */
@Composable
fun SettingsScreen(
    onItemSelected: (VehicleId) -> Unit,
    onBack: () -> Unit,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    val tspUserState by viewModel.tspUserState.collectAsStateWithLifecycle()
    val overlayEnabled by viewModel.overlayScreenEnabled.collectAsStateWithLifecycle()
    val analyticsEnabled by viewModel.analyticsEnabled.collectAsStateWithLifecycle()
    val alertState by viewModel.alertStateFlow.collectAsStateWithLifecycle()
    val tollingState by viewModel.tollingVerificationStateFlow.collectAsStateWithLifecycle()
    val exportCsvState by viewModel.exportCsvStateFlow.collectAsStateWithLifecycle()
    val overlayAlertState by viewModel.overlayScreenAlertStateFlow.collectAsStateWithLifecycle()
    // Kept in remember, not in the view model, so it goes back to false whenever the screen leaves
    // composition.
    var showDrawOverModal by remember { mutableStateOf(false) }

    // Keyed on lifecycleOwner. A new owner first disposes the old observer and then registers on
    // the new lifecycle, so each owner holds at most one observer from this screen.
    DisposableEffect(lifecycleOwner) {
        // Adding an observer to a lifecycle that is already resumed replays the events up to its
        // current state. The reloads therefore also run on first display, not only after returning
        // to the screen.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.updateAlertData()
                viewModel.getDeviceInfo()
                viewModel.getLogInfoList()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The drive-mode effect is composed only for users with a TSP provider. For any other user,
    // nothing forces navigation from here.
    if (tspUserState.hasTspProvider) {
        ForceDriveModeEffect(tspUserState = tspUserState) {
            // Navigates only when a vehicle is selected. With no selected vehicle, the callback
            // does nothing.
            viewModel.selectedVehicle.value?.let { onItemSelected(VehicleId(it.id)) }
        }
    }

    // overlayAlertState is copied so that displayDrawOverOtherAppsModal always follows the local
    // flag, whatever value the flow holds.
    SettingsView(
        exportCsvState = exportCsvState,
        tollingVerificationHoistedState = MutableHoistedState(tollingState.allowTollVerification) {},
        alertsHoistedState = MutableHoistedState(overlayEnabled) { viewModel.saveOverlayScreenSetting(it) },
        analyticsHoistedState = MutableHoistedState(analyticsEnabled, viewModel::saveAnalyticsSetting),
        alertSettingsState = alertState,
        tollingVerificationState = tollingState,
        showOverlayScreenAlertState = overlayAlertState.copy(displayDrawOverOtherAppsModal = showDrawOverModal),
        vehicleHoistedState = viewModel.selectedVehicle.value,
        onNavigateUpClick = onBack,
        onExportCsvToggleSwitch = viewModel::clearLogInfoData,
        onAlertsToggleSwitch = viewModel::toggleOverlayScreenSetting,
        // true asks for the draw-over permission first; false flips the stored setting.
        onShowOverlayScreenAlertToggleSwitch = { needsPermission ->
            if (needsPermission) {
                // The setting is not changed yet. onOverlayModalResult saves the user's answer and
                // lowers the flag.
                showDrawOverModal = true
            } else {
                // Flips the collected value. Both false and null (before any value is stored) turn
                // into true, and only true turns into false.
                viewModel.toggleOverlayScreenSetting(overlayEnabled != true)
            }
        },
        onSettingsAlertItemClick = viewModel::updateSettingsAlertData,
        onOverlayModalResult = { enabled ->
            showDrawOverModal = false
            viewModel.saveOverlayScreenSetting(enabled)
        },
        isNetworkError = viewModel.isOffline.value,
    )
}
