/*
 * Connects the your-vehicles sheet form to Compose state that the caller owns. On each composition
 * it passes YourVehiclesBottomSheetContent the current vehicle, the two date texts, the VIN lookup
 * result and the validation errors. The content's callbacks write straight back into those same
 * holders. The content is keyed on the opened vehicle and its index, so opening a different
 * vehicle throws away the previous field state. While the plate picker flag or the IRP picker flag
 * is set, a states dialog appears over the form. Its callback is one remembered lambda that holds
 * both flags and currentVehicle.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.core.domain.common.models.date.DateError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentDecodedVinInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.StatesDialogSelectionBox
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.YourVehiclesBottomSheetContent
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.YourVehiclesSheetStateLambda
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.toExpirationDate

/**
 * The add/edit vehicle form of the your-vehicles sheet. Edits go to [currentVehicle]; the date texts
 * are digits only and also set the vehicle's expiration dates. The plate and IRP state fields open
 * the states picker, whose choice is written by [YourVehiclesSheetStateLambda].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddVehicleForm(
    sheetState: SheetState,
    vinInfoState: LCE<EnrollmentVehicleError, EnrollmentDecodedVinInformation>?,
    fleetInfo: EnrollmentFleetInformation,
    validateVehicle: (EnrollmentVehicle, EnrollmentFleetInformation) -> List<EnrollmentAddVehiclesFormValidationError>,
    checkVinValidity: (String) -> Unit,
    originalVehicle: MutableState<EnrollmentVehicle>,
    selectedIndex: MutableIntState,
    currentVehicle: MutableState<EnrollmentVehicle>,
    interstateDate: MutableState<String>,
    formErrors: State<List<EnrollmentAddVehiclesFormValidationError>>,
    interstateDateError: State<DateError?>,
    intrastateDateError: State<DateError?>,
    intrastateDate: MutableState<String>,
    showDatePicker: MutableState<Boolean>,
    showPlateStatePicker: MutableState<Boolean>,
    showIrpStatePicker: MutableState<Boolean>,
    statesProvinces: List<StatesProvinces> = emptyList(),
) {
    // Read here, outside the key block, so the picker callback below can be remembered against
    // this value.
    val analyticsHelper = LocalAnalyticsHelper.current
    // Rebuilt for each vehicle opened in the sheet, so no field keeps the text of the last one.
    key(originalVehicle.value, selectedIndex.intValue) {
        // The VIN field asks for focus only when two things hold: the sheet is visible, and the
        // opened vehicle equals EnrollmentVehicle.EMPTY. updateVehicle replaces currentVehicle
        // with the whole new value. Each date callback changes two things. It stores the text in
        // its own holder, and it copies the vehicle with that date converted by toExpirationDate.
        // A null date becomes an empty string before both steps, so the text and the vehicle's
        // date always come from the same string.
        YourVehiclesBottomSheetContent(
            vehicleForm = currentVehicle.value,
            irpExpirationDateString = interstateDate.value,
            registrationExpirationDateString = intrastateDate.value,
            vinLce = vinInfoState,
            fleetInfo = fleetInfo,
            vehicleErrorList = formErrors.value,
            vehicleIrpExpirationValidationError = interstateDateError.value,
            vehicleRegistrationExpirationValidationError = intrastateDateError.value,
            requestFocusVinField = sheetState.isVisible && originalVehicle.value == EnrollmentVehicle.EMPTY,
            showPlateStateDialog = { showPlateStatePicker.value = true },
            showIrpStateDialog = { showIrpStatePicker.value = true },
            updateVehicle = { currentVehicle.value = it },
            checkVinValidity = checkVinValidity,
            onDateChangedIrpExpiration = { date ->
                interstateDate.value = date.orEmpty()
                currentVehicle.value = currentVehicle.value.copy(irpExpirationDate = date.orEmpty().toExpirationDate())
            },
            onDateChangedRegistrationExpiration = { date ->
                intrastateDate.value = date.orEmpty()
                currentVehicle.value =
                    currentVehicle.value.copy(registrationExpirationDate = date.orEmpty().toExpirationDate())
            },
        )
    }
    // One dialog serves both pickers. It stays composed while either flag is true, so both flags
    // must be false for it to close.
    if (showPlateStatePicker.value || showIrpStatePicker.value) {
        // statesProvinces defaults to an empty list. In that case the dialog has no entries to
        // show.
        StatesDialogSelectionBox(
            statesList = statesProvinces,
            onClick = remember(analyticsHelper) {
                // Remembered only against analyticsHelper, so the state holders are captured once.
                // The caller must keep passing the same MutableState instances, or the picks go to
                // the holders captured first.
                YourVehiclesSheetStateLambda(analyticsHelper, showPlateStatePicker, currentVehicle, showIrpStatePicker)
            },
        )
    }
}
