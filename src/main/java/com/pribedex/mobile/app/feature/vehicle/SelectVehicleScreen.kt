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

@Composable
fun SelectVehicleScreen(
    onSelect: (vehicleId: VehicleId) -> Unit = {},
    onDismiss: () -> Unit = {},
    state: LocationPermissionsState = rememberLocationPermissionsState(),
    model: SelectVehicleViewModel = hiltViewModel(),
) {
    val internetAvailable = model.internetAvailableFlow.collectAsState()
    val pagedVehiclesState = model.pagedVehiclesFlow.collectAsState()
    val markedVehicles = model.markedVehicleIdsFlow.collectAsState()

    // These flags use plain remember, so they reset to false whenever this composition is
    // recreated.
    var showNoInternetBanner by remember { mutableStateOf(false) }
    var pinningFailed by remember { mutableStateOf(false) }

    // Keyed only on the selection state, so a change in connectivity alone does not rerun this. A
    // Success reached while offline is acted on only after the selection state changes again.
    LaunchedEffect(model.selectionState.value) {
        val selectionState = model.selectionState.value

        if (selectionState is SelectionState.Success && internetAvailable.value) {
            onSelect(
                VehicleId(selectionState.vehicle.vehicleId.value)
            )

            // Navigation only happens while internet is available; the selection is reset afterwards
            model.selectionState.value = SelectionState.Selecting
        }
    }

    // This is recomputed on every pinning state change, so the failure flag clears as soon as the
    // state leaves Error.
    LaunchedEffect(model.pinningState.value) {
        pinningFailed = model.pinningState.value is PinningState.Error
    }

    WithTestTagPrefix(
        tag = stringResource(
            id = R.string.test_tag_screen_select_vehicle
        )
    ) {
        // Arguments are positional, so their order must match SelectVehicleView's parameters
        // exactly. The file reference provider here always returns ReadableFileRef.None.
        SelectVehicleView(
            pagedVehiclesState.value,
            model.vehicleListLoadState.value,
            model.markedVehicles.value,
            model.retryState.value,
            state.permissionsState.allPermissionsGranted,
            internetAvailable.value,
            model.searchQuery.value,
            model::search,
            showNoInternetBanner,
            pinningFailed,
            { showNoInternetBanner = it },
            onDismiss,
            model::validateLastScreenshot,
            { ReadableFileRef.None },
            model::initSelection,
            { it in markedVehicles.value },
            model::scanVins,
            model::confirmUnpinVehicle,
            model::onUseImages,
            model::cancelUnpinning,
        )
    }
}
