/*
 * Shows the current-vehicle screen and decides whether it is active from the location permission
 * state and the permission list in the user configuration. The view model supplies two state
 * flows, which are collected with lifecycle awareness, and drive-mode info is fetched again on
 * every resume. A forced drive-mode effect switches drive mode off and passes the selected
 * vehicle's id to onVehicleSelected. The view's delete action does the same after logging an
 * analytics event. A user without a user id counts as a guest and is the only one who can edit the
 * vehicle.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.permissions.location.rememberLocationPermissionsState
import com.pribedex.mobile.app.core.ui.tsp.ForceDriveModeEffect
import com.pribedex.mobile.app.core.ui.util.DriveModeUtil
import com.pribedex.mobile.app.feature.vehicle.state.currentvehicle.CurrentVehicleState
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions
import androidx.compose.ui.res.stringResource

@Composable
fun CurrentVehicleScreen(
    onVehicleSelected: (VehicleId) -> Unit = {},
    onEdit: () -> Unit = {},
    model: CurrentVehicleViewModel = hiltViewModel(),
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val context = LocalContext.current
    val state = rememberLocationPermissionsState()
    // Through derivedStateOf, readers recompose only when the granted flag actually changes. The
    // value is remembered again if the permissions state object changes.
    val allPermissionGranted by remember(state) { derivedStateOf { state.allPermissionsGranted } }
    val currentVehicleStateFlow = model.vehicleState.collectAsStateWithLifecycle()
    val tspUserStateFlow = model.tspUserState.collectAsStateWithLifecycle()
    val isGuest = !model.hasUserId
    // Each configured permission is mapped through getRequiredPermissionFromStatus, and entries
    // that give null are dropped, so only the required permissions remain.
    val requiredPermissions =
        tspUserStateFlow.value.tspConfiguration.permissionsList.mapNotNull { it.getRequiredPermissionFromStatus }
    val canRequireBackgroundPermission =
        requiredPermissions.contains(Permissions.BACKGROUND_LOCATION)

    // The drive-mode data (sites and alert types) is fetched again every time the screen
    // resumes, not just on first composition.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.fetchDriveModeInfo()
    }
    // When the effect fires, drive mode is turned off first, and then the selected vehicle's id is
    // passed on. If no vehicle is selected, nothing is passed.
    ForceDriveModeEffect(state, tspUserStateFlow.value) {
        DriveModeUtil.setDriveMode(false)
        currentVehicleStateFlow.value.selectedVehicle?.let { onVehicleSelected(VehicleId(it.id)) }
    }

    WithTestTagPrefix(stringResource(R.string.label_screen_current_vehicle)) {
        // onEdit logs an edit button event before calling onEdit. onDelete logs a select event and
        // then hands the selected vehicle's id, if there is one, to onVehicleSelected.
        CurrentVehicleView(
            isActive = when {
                isGuest -> allPermissionGranted
                allPermissionGranted && canRequireBackgroundPermission -> true
                !canRequireBackgroundPermission -> true
                else -> false
            },
            state = currentVehicleStateFlow.value,
            isEditable = isGuest,
            onEdit = {
                analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(12, "edit", "current_vehicle_screen"))
                onEdit()
            },
            onDelete = {
                analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(12, "select", "current_vehicle_screen"))
                currentVehicleStateFlow.value.selectedVehicle?.let { vehicle ->
                    onVehicleSelected(
                        VehicleId(vehicle.id)
                    )
                }
            }
        )
    }
}
