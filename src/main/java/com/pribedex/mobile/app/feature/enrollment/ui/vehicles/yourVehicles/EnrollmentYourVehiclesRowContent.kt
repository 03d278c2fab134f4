/*
 * Renders the vehicle bottom sheet body from state holders that the caller owns and shares.
 * Content() reads each State inside a key block, so the body recomposes when any of them changes
 * and is rebuilt from scratch when the selected vehicle or row index changes. Edits flow back
 * through remembered lambdas that set those same MutableState objects, so the caller sees the two
 * date texts, the reset flags and the edited vehicle change. A private adapter then renames each
 * argument for the other YourVehiclesBottomSheetContent overload, which draws the form.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentDecodedVinInformation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.pribedex.mobile.app.core.domain.common.models.date.DateError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.ui.state.LCE

/**
 * Body of the vehicle bottom sheet. Keyed on the selected vehicle and the row index so the content
 * is recreated when either changes; reads the current states and forwards them, together with
 * remembered callbacks, to [YourVehiclesBottomSheetContent].
 */
internal class EnrollmentYourVehiclesRowContent(
    private val sheetState: androidx.compose.material3.SheetState,
    private val lce: LCE<*, *>,
    private val fleetInformation: EnrollmentFleetInformation,
    private val onVehicleSave: (EnrollmentFleetInformation, EnrollmentVehicle) -> Unit,
    private val onVehicleSelect: (EnrollmentVehicle) -> Unit,
    private val vehicleState: MutableState<EnrollmentVehicle>,
    private val rowIndex: androidx.compose.runtime.MutableIntState,
    private val editingVehicle: MutableState<EnrollmentVehicle>,
    private val plateState: MutableState<String>,
    private val vehicleList: State<List<EnrollmentVehicle>>,
    private val plateDateError: State<DateError?>,
    private val irpDateError: State<DateError?>,
    private val vinState: MutableState<String>,
    private val resetFlagA: MutableState<Boolean>,
    private val resetFlagB: MutableState<Boolean>,
    private val resetFlagC: MutableState<Boolean>,
) {

    /**
     * Must run inside composition; it reads the current value of every state, so a later change to
     * any of them schedules a recomposition of this body.
     */
    @Composable
    fun Content() {
        // the sheet must rebuild itself when the selected vehicle (or the row index) changes.
        androidx.compose.runtime.key(vehicleState.value, rowIndex.intValue) {
            // These arguments go to the private adapter below, which passes editingVehicle's value
            // as the form's vehicle; vehicleState is used only as a key. The adapter routes
            // plateState's text to the IRP expiration field and vinState's text to the
            // registration expiration field. It casts lce unchecked to a VIN LCE. It asks for VIN
            // focus only while the sheet is visible and the edited vehicle is not in vehicleList.
            // A vehicle update calls onVehicleSelect first and then the save callback.
            YourVehiclesBottomSheetContent(
                vehicleState = editingVehicle.value,
                sheetSelectionState = sheetState.isVisible,
                plateNumberState = plateState.value,
                vehicleList = vehicleList.value,
                plateDateError = plateDateError.value,
                irpDateError = irpDateError.value,
                vinNumberState = vinState.value,
                lceState = lce,
                fleetInformation = fleetInformation,
                resetPlateNumberState =
                androidx.compose.runtime.remember {
                    {
                        // remember without keys keeps one lambda for as long as this key block
                        // lives, so the form does not get a new callback on each recomposition.
                        // The lambda still writes the current flags because it captures the
                        // MutableState objects, not their values. This one is the plate-state
                        // dialog callback and clears flags A and B.
                        resetFlagA.value = false
                        resetFlagB.value = false
                    }
                },
                resetVinNumberState =
                androidx.compose.runtime.remember {
                    {
                        // This is the IRP-state dialog callback; it clears C and A, so either
                        // dialog callback clears A.
                        resetFlagC.value = false
                        resetFlagA.value = false
                    }
                },
                onVehicleSaveClick =
                androidx.compose.runtime.remember(onVehicleSave, fleetInformation) {
                    { vehicle: EnrollmentVehicle ->
                        editingVehicle.value = vehicle
                        // The vehicle becomes the edited one before it is saved, so the sheet
                        // shows it on the next recomposition. The remember is keyed on
                        // onVehicleSave and fleetInformation, so a new callback or fleet replaces
                        // the lambda instead of leaving a stale one.
                        onVehicleSave(fleetInformation, vehicle)
                    }
                },
                onDropDownValueSelected = onVehicleSelect,
                setPlateNumber =
                androidx.compose.runtime.remember {
                    { value: String -> plateState.value = value }
                },
                setVinNumber =
                androidx.compose.runtime.remember {
                    { value: String -> vinState.value = value }
                },
            )
        }
    }
}

/**
 * The sheet body for [EnrollmentYourVehiclesRowContent]'s values: the two date texts, the VIN
 * check and the vehicle edits go to [YourVehiclesBottomSheetContent]; an edit is saved at once.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun YourVehiclesBottomSheetContent(
    vehicleState: EnrollmentVehicle,
    sheetSelectionState: Boolean,
    plateNumberState: String,
    vehicleList: List<EnrollmentVehicle>,
    plateDateError: DateError?,
    irpDateError: DateError?,
    vinNumberState: String,
    lceState: LCE<*, *>,
    fleetInformation: EnrollmentFleetInformation,
    resetPlateNumberState: () -> Unit,
    resetVinNumberState: () -> Unit,
    onVehicleSaveClick: (EnrollmentVehicle) -> Unit,
    onDropDownValueSelected: (EnrollmentVehicle) -> Unit,
    setPlateNumber: (String) -> Unit,
    setVinNumber: (String) -> Unit,
) = YourVehiclesBottomSheetContent(
    vehicleForm = vehicleState,
    irpExpirationDateString = plateNumberState,
    registrationExpirationDateString = vinNumberState,
    vinLce = lceState as LCE<EnrollmentVehicleError, EnrollmentDecodedVinInformation>,
    fleetInfo = fleetInformation,
    vehicleErrorList = emptyList(),
    vehicleIrpExpirationValidationError = plateDateError,
    vehicleRegistrationExpirationValidationError = irpDateError,
    requestFocusVinField = sheetSelectionState && vehicleState !in vehicleList,
    showPlateStateDialog = resetPlateNumberState,
    showIrpStateDialog = resetVinNumberState,
    updateVehicle = { onDropDownValueSelected(it); onVehicleSaveClick(it) },
    checkVinValidity = {},
    onDateChangedIrpExpiration = { setPlateNumber(it.orEmpty()) },
    onDateChangedRegistrationExpiration = { setVinNumber(it.orEmpty()) },
)
