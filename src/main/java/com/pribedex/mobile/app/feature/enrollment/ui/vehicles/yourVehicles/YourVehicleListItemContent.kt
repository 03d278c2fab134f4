/*
 * Renders one vehicle row through Vehicle, giving it a delete handler and a click handler bound to
 * this row's vehicle. A large vertical gap follows each row except the last, judged by index
 * against vehicles.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
internal fun YourVehicleListItemContent(
    paddingValues: PaddingValues,
    fleetInformation: EnrollmentFleetInformation,
    vehicle: EnrollmentVehicle,
    selectedVehicles: List<EnrollmentVehicle>,
    onSelect: (EnrollmentVehicle) -> Unit,
    analyticsHelper: AnalyticsHelper,
    onEdit: (EnrollmentVehicle) -> Unit,
    onDelete: (EnrollmentVehicle) -> Unit,
    index: Int,
    vehicles: List<EnrollmentVehicle>,
) {
    val modifier = Modifier.testTagWithPrefix(tag = "")
    // The delete handler is a SwitchingFunction0 holding onDelete, the vehicle, analyticsHelper
    // and code 12. It is kept until one of those three changes.
    val onSelectVehicle = remember(onDelete, vehicle, analyticsHelper) {
        androidx.work.impl.utils.SwitchingFunction0(onDelete, vehicle, analyticsHelper, 12)
    }
    // Ignores its Boolean and always edits this vehicle. onDelete is also a key, so a new onDelete
    // rebuilds this handler too.
    val onVehicleAction = remember(onEdit, vehicle, onDelete) {
        { _: Boolean -> onEdit(vehicle) }
    }
    // Delete is passed as a new lambda that calls the remembered handler with no arguments.
    Vehicle(modifier, paddingValues, fleetInformation, vehicle, onDelete = { onSelectVehicle() }, onClick = onVehicleAction)

    // No spacer after the last vehicle
    if (index != vehicles.lastIndex) {
        // With three vehicles, lastIndex is 2, so rows 0 and 1 get this gap and row 2 does not.
        Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.l))
    }
}
