/*
 * Connects SelectVehicleViewModel state to SelectVehicleView and reports the chosen vehicle to the
 * caller. View model flows are collected as Compose state, and two local flags are kept for the
 * no-internet banner and pinning failures. One effect watches the selection state and the other
 * watches the pinning state; the view writes back through the action handlers and lambdas.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.pribedex.mobile.app.core.domain.common.file.ReadableFileRef
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.ui.permissions.location.LocationPermissionsState
import com.pribedex.mobile.app.core.ui.permissions.location.rememberLocationPermissionsState
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.PinningState
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.SelectionState
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix

/**
 * The permissions state and view model are created by default, but callers such as tests can pass
 * their own.
 */
@Composable
fun SelectVehicleScreen(
    onSelect: (vehicleId: VehicleId) -> Unit = {},
    onDismiss: () -> Unit = {},
    state: LocationPermissionsState = rememberLocationPermissionsState(),
    model: SelectVehicleViewModel = hiltViewModel(),
) {
    // The selection effect reads this value but is not keyed on it, so a change in connectivity
    // alone does not re-run that effect.
    val internetAvailable = model.internetAvailable.collectAsState()
    val pagedVehiclesState = model.pagedVehicles.collectAsState()
    // These IDs back the per-item membership check below, while model.markedVehicles is passed to
    // the view separately.
    val markedVehicles = model.markedVehicleIds.collectAsState()

    // These flags survive recomposition but reset when the screen leaves composition.
    var showNoInternetBanner by remember { mutableStateOf(false) }
    var pinningFailed by remember { mutableStateOf(false) }

    // A Success that arrives while offline is dropped, and it is not rechecked until
    // selectionState changes again.
    LaunchedEffect(model.selectionState.value) {
        val selectionState = model.selectionState.value

        if (selectionState is SelectionState.Success && internetAvailable.value) {
            onSelect(
                VehicleId(selectionState.vehicle.vehicle.id)
            )

            // Navigation only happens while internet is available; the selection is reset afterwards
            model.selectionState.value = SelectionState.Selecting
        }
    }

    LaunchedEffect(model.pinningState.value) {
        // Moving to Idle through the dismiss lambda also clears this flag.
        pinningFailed = model.pinningState.value is PinningState.Error
    }

    // Every test tag inside this block gets a prefix taken from a string resource.
    WithTestTagPrefix(
        prefix = stringResource(
            id = R.string.test_tag_screen_select_vehicle
        )
    ) {
        // Arguments are positional, so their order must match SelectVehicleView's parameters
        // exactly. The file reference provider here always returns ReadableFileRef.None. The
        // handler kinds are 0 search, 1 select, 2 mark, 3 unmark and 4 pin or unpin.
        SelectVehicleView(
            pagedVehiclesState.value,
            model.vehicleListLoadState.value,
            model.markedVehicles.value,
            model.retryState.value,
            state.allPermissionsGranted,
            internetAvailable.value,
            model.searchQuery.value,
            SelectVehicleActionHandler(model, 0),
            showNoInternetBanner,
            pinningFailed,
            { showNoInternetBanner = it },
            onDismiss,
            model::loadNextPage,
            { ReadableFileRef.None },
            SelectVehicleActionHandler(model, 4),
            { VehicleId(it.vehicle.id) in markedVehicles.value },
            SelectVehicleActionHandler(model, 1),
            SelectVehicleActionHandler(model, 2),
            SelectVehicleActionHandler(model, 3),
            { model.pinningState.value = PinningState.Idle },
        )
    }
}
