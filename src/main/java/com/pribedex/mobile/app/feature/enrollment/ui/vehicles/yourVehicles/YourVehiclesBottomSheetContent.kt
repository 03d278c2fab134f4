/*
 * Renders the enrollment form for adding one vehicle in a bottom sheet: the common fields (VIN,
 * vehicle ID, declared weight, plate, plate state), then either an interstate or an intrastate set
 * chosen by the fleet's travel type. None of these composables holds the vehicle itself: every
 * edit is sent up through updateVehicle as a copy of the vehicle, and the caller must pass the new
 * vehicle back in for the field to change. Each text field watches its own interaction source,
 * logging an analytics event on focus. Leaving the vehicle ID, weight or plate field marks it
 * touched, so its validation error appears only after the user has left it once. Leaving the VIN
 * field instead calls checkVinValidity, and the VIN lookup result passed back in as vinLCE sets
 * the VIN field's icon, colors and error text.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.models.date.DateError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError.EnrollmentCommonVehicleFormError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentDecodedVinInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import com.pribedex.mobile.app.core.domain.files.FileDetails
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentDialogTextBoxButton
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentErrorOutlinedTextFieldColors
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentSuccessOutlinedTextFieldColors

import kotlinx.coroutines.flow.collectLatest

import java.time.Instant
import java.util.Date

/**
 * Emits its fields straight into the caller's layout, with no container of its own, so they stack
 * inside the parent Column in call order. Each field gets only the first error of its own subtype
 * from errors. Later duplicates of the same subtype are ignored, and an empty list leaves every
 * field without an error.
 */
@Composable
internal fun CommonVehicleFormComponents(
    vehicle: EnrollmentVehicle,
    vinLCE: LCE<EnrollmentVehicleError, EnrollmentDecodedVinInformation>?,
    errors: List<EnrollmentAddVehiclesFormValidationError>,
    requestFocusVinField: Boolean,
    updateVehicle: (EnrollmentVehicle) -> Unit,
    checkVinValidity: (String) -> Unit,
    showPlateStateDialog: () -> Unit
) {
    // The VIN field takes no entry from the error list; its error state comes only from vinLCE.
    VinField(vehicle, vinLCE, requestFocusVinField, updateVehicle, checkVinValidity)

    VehicleIdField(
        vehicle,
        updateVehicle,
        errors.filterIsInstance<EnrollmentCommonVehicleFormError.VehicleIdError>()
            .firstOrNull()
    )
    DeclaredWeightField(
        vehicle,
        updateVehicle,
        errors.filterIsInstance<EnrollmentCommonVehicleFormError.DeclaredWeightError>()
            .firstOrNull()
    )
    PlateField(
        vehicle,
        updateVehicle,
        errors.filterIsInstance<EnrollmentCommonVehicleFormError.PlateError>().firstOrNull()
    )
    // The plate state is not typed but picked elsewhere, so this field gets the dialog callback
    // rather than updateVehicle.
    PlateStateField(
        vehicle,
        showPlateStateDialog,
        errors.filterIsInstance<EnrollmentCommonVehicleFormError.PlateStateError>()
            .firstOrNull()
    )
}

/**
 * Shows vehicle.state through EnrollmentDialogTextBoxButton and hands clicks to
 * showPlateStateDialog. Unlike the text fields here, it flags an error as soon as one is passed
 * in, with no touched check.
 */
@Composable
internal fun PlateStateField(
    vehicle: EnrollmentVehicle,
    showPlateStateDialog: () -> Unit,
    error: EnrollmentAddVehiclesFormValidationError?
) {
    WithTestTagPrefix("plate_state") {
        val modifier = Modifier.testTagWithPrefix(tag = "field").fillMaxWidth()
        val isError = error != null
        // With no error, an empty message is passed.
        val errorMessage = error?.message ?: ""
        val onClickPlateStateDialog = { showPlateStateDialog() }
        val state = vehicle.state

        EnrollmentDialogTextBoxButton(
            modifier = modifier,
            label = stringResource(id = R.string.what_state_is_it_registered_to),
            isError = isError,
            errorMessage = errorMessage,
            onClick = onClickPlateStateDialog,
            userInput = state
        )
    }
}

/**
 * Plate text field whose error shows only once the field has lost focus at least once. For
 * example, with a PlateError passed in but the field never left, isError is false. After the first
 * Unfocus it is true for as long as the error is present. The flag is never set back to false
 * while this composable stays in the composition.
 */
@Composable
internal fun PlateField(
    vehicle: EnrollmentVehicle,
    updateVehicle: (EnrollmentVehicle) -> Unit,
    error: EnrollmentAddVehiclesFormValidationError?
) {
    val analyticsHelper = LocalAnalyticsHelper.current

    // remember keeps the touched flag across recompositions; it starts again at false only when
    // this composable is removed from the composition and added back.
    val plateMarkedLocallyTouched = remember { mutableStateOf(false) }

    val interactionSource = remember { MutableInteractionSource() }

    // Both conditions are needed: an error from the caller and a flag set by a local Unfocus.
    val isError = if (error != null) plateMarkedLocallyTouched.value else false

    // Keyed on the remembered interaction source, so one collector runs for the field's whole life
    // and is not restarted on recomposition. Interactions other than focus and unfocus, such as
    // presses, match no branch and are ignored.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    analyticsHelper.logEvent(REG_ADD_VEHICLES_PLATE_FOCUS)
                }

                is FocusInteraction.Unfocus -> {
                    // Setting this state recomposes the field, which is what lets a pending error
                    // appear right after the user leaves it.
                    plateMarkedLocallyTouched.value = true
                }
            }
        }
    }

    WithTestTagPrefix("plate") {

        val modifier = Modifier.testTagWithPrefix(tag = "text_field").fillMaxWidth()

        // The text is shown in upper case, but onValueChange stores the edited text as reported.
        // For example, if "ABC" is shown and the user types "d", "ABCd" is stored and "ABCD" is
        // displayed.
        OutlinedTextField(
            value = vehicle.plate.uppercase(),
            onValueChange = { updateVehicle(vehicle.copy(plate = it)) },
            modifier = modifier,
            label = { Text(text = "Plate") },
            isError = isError,
            supportingText = {
                AnimatedVisibility(visible = isError) {
                    Text(
                        text = error?.message ?: "",
                        modifier = Modifier.testTagWithPrefix("supporting_text")
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(),
            interactionSource = interactionSource,
            colors = enrollmentCommonOutlinedTextFieldColors()
        )
    }
}

/**
 * Declared weight field, with the same focus logging and touched-gated error as the plate field,
 * mapping between the Int in the vehicle and text.
 */
@Composable
internal fun DeclaredWeightField(
    vehicle: EnrollmentVehicle,
    updateVehicle: (EnrollmentVehicle) -> Unit,
    error: EnrollmentAddVehiclesFormValidationError?
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val declaredWeightMarkedLocallyTouched = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // The error shows only when one is passed in and the field has lost focus at least once.
    val isError = if (error != null) declaredWeightMarkedLocallyTouched.value else false

    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    analyticsHelper.logEvent(REG_ADD_VEHICLES_WEIGHT_FOCUS)
                }

                is FocusInteraction.Unfocus -> {
                    declaredWeightMarkedLocallyTouched.value = true
                }
            }
        }
    }

    WithTestTagPrefix("weight") {

        val modifier = Modifier.testTagWithPrefix(tag = "text_field").fillMaxWidth()

        OutlinedTextField(
            value = if (vehicle.declaredWeight != 0) vehicle.declaredWeight.toString() else "",
            onValueChange = { updateVehicle(vehicle.copy(declaredWeight = it.toIntOrNull() ?: 0)) },
            modifier = modifier,
            label = { Text(text = "Declared Weight") },
            isError = isError,
            supportingText = {
                AnimatedVisibility(visible = isError) {
                    Text(
                        text = error?.message ?: "",
                        modifier = Modifier.testTagWithPrefix("supporting_text")
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(),
            interactionSource = interactionSource,
            colors = enrollmentCommonOutlinedTextFieldColors()
        )
    }
}

/**
 * Vehicle ID field, with the same focus logging and touched-gated error as the plate field. The
 * text is stored and shown as typed, with no change of case.
 */
@Composable
internal fun VehicleIdField(
    vehicle: EnrollmentVehicle,
    updateVehicle: (EnrollmentVehicle) -> Unit,
    error: EnrollmentAddVehiclesFormValidationError?
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val interactionSource = remember { MutableInteractionSource() }
    val vehicleIdMarkedLocallyTouched = remember { mutableStateOf(false) }
    // The error shows only when one is passed in and the field has lost focus at least once.
    val isError = if (error != null) vehicleIdMarkedLocallyTouched.value else false

    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    analyticsHelper.logEvent(REG_ADD_VEHICLES_VID_FOCUS)
                }

                is FocusInteraction.Unfocus -> {
                    vehicleIdMarkedLocallyTouched.value = true
                }
            }
        }
    }

    WithTestTagPrefix("vehicle_id") {

        val modifier = Modifier.testTagWithPrefix(tag = "text_field").fillMaxWidth()

        OutlinedTextField(
            value = vehicle.vehicleId,
            onValueChange = { updateVehicle(vehicle.copy(vehicleId = it)) },
            modifier = modifier,
            label = { Text(text = "Vehicle ID") },
            isError = isError,
            supportingText = {
                AnimatedVisibility(visible = isError) {
                    Text(
                        text = error?.message ?: "",
                        modifier = Modifier.testTagWithPrefix("supporting_text")
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            interactionSource = interactionSource,
            colors = enrollmentCommonOutlinedTextFieldColors()
        )
    }
}

/**
 * VIN field whose error state comes from the lookup result rather than the form's error list.
 * requestFocus lets the caller move focus here, and leaving the field hands the current VIN to
 * checkVinValidity.
 */
@Composable
internal fun VinField(
    vehicle: EnrollmentVehicle,
    vinLCE: LCE<EnrollmentVehicleError, EnrollmentDecodedVinInformation>?,
    requestFocus: Boolean,
    updateVehicle: (EnrollmentVehicle) -> Unit,
    checkVinValidity: (String) -> Unit
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val interactionSource = remember { MutableInteractionSource() }

    val focusRequester = remember { FocusRequester() }

    // The effect reruns only when requestFocus changes, so focus is requested when the value turns
    // true or starts true. It is not requested again while it stays true.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            // The requester is attached through this field's modifier below. The effect runs after
            // composition, so the requester is already bound when this call is made.
            focusRequester.requestFocus()
        }
    }

    // Log focus and check the VIN once the field loses focus
    LaunchedEffect(interactionSource, vehicle) {
        // vehicle is a key so the collector restarts with each new vehicle. Without it, the
        // Unfocus branch would keep reading the vin captured in the first composition.
        interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    analyticsHelper.logEvent(REG_ADD_VEHICLES_VIN_FOCUS)
                }

                is FocusInteraction.Unfocus -> {
                    // Sends the stored vin as typed, not the upper-case text shown in the field.
                    checkVinValidity.invoke(vehicle.vin)
                }
            }
        }
    }
    WithTestTagPrefix("vin") {
        // Binds focusRequester to this field so the requestFocus effect above can focus it.
        val modifier = Modifier.testTagWithPrefix(tag = "text_field").focusRequester(focusRequester).fillMaxWidth()
        // Upper-cased for display only; onValueChange stores the text as reported, as the plate
        // field does.
        OutlinedTextField(
            value = vehicle.vin.uppercase(),
            onValueChange = { updateVehicle(vehicle.copy(vin = it)) },
            label = { Text(text = "VIN") },
            trailingIcon = {
                when (vinLCE) {
                    is LCE.Content -> {
                        // Successfully loaded the VIN. Can continue
                        if (vinLCE.value.isValid) {
                            // Shown only for a lookup that finished with isValid true. A null or
                            // loading vinLCE shows no trailing icon.
                            SuccessIcon()
                        } else {
                            // The lookup finished but reported the VIN as not valid.
                            ErrorIcon()
                        }
                    }

                    is LCE.Error -> {
                        ErrorIcon()
                    }

                    else -> {
                        // Do Nothing
                    }
                }
            },
            supportingText = {
                AnimatedVisibility(visible = vinLCE is LCE.Error, modifier = Modifier.fillMaxWidth()) {
                    // Text appears only for LCE.Error. A Content result with isValid false gets
                    // the error icon and error colors, but no supporting text and no isError flag.
                    Text(
                        text = (vinLCE as? LCE.Error)?.error?.message ?: "",
                        modifier = Modifier.testTagWithPrefix("supporting_text")
                    )
                }
            },
            isError = vinLCE is LCE.Error,
            modifier = modifier,
            enabled = true,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(),
            interactionSource = interactionSource,
            colors = when (vinLCE) {
                is LCE.Error -> {
                    // The colors follow the same three-way split as the trailing icon: error,
                    // success, or common while unchecked or loading.
                    enrollmentErrorOutlinedTextFieldColors()
                }

                is LCE.Content -> {
                    if (vinLCE.value.isValid) {
                        // Success
                        enrollmentSuccessOutlinedTextFieldColors()
                    } else {
                        // Error
                        enrollmentErrorOutlinedTextFieldColors()
                    }
                }

                else -> {
                    // Loading or not checked yet, so just use common
                    enrollmentCommonOutlinedTextFieldColors()
                }
            }
        )
    }
}

/**
 * Stateless entry point for the sheet. The caller owns the vehicle, the date strings, the VIN
 * result and every error, and must handle each callback to move the form forward. The common
 * fields always render. The travel type then adds the interstate components, the intrastate
 * components, or nothing.
 */
@Composable
fun YourVehiclesBottomSheetContent(
    vehicleForm: EnrollmentVehicle,
    irpExpirationDateString: String,
    registrationExpirationDateString: String,
    vinLce: LCE<EnrollmentVehicleError, EnrollmentDecodedVinInformation>?,
    fleetInfo: EnrollmentFleetInformation,
    vehicleErrorList: List<EnrollmentAddVehiclesFormValidationError>,
    vehicleIrpExpirationValidationError: DateError?,
    vehicleRegistrationExpirationValidationError: DateError?,
    requestFocusVinField: Boolean,
    showPlateStateDialog: () -> Unit,
    showIrpStateDialog: () -> Unit,
    updateVehicle: (EnrollmentVehicle) -> Unit,
    checkVinValidity: (String) -> Unit,
    onDateChangedIrpExpiration: (String?) -> Unit,
    onDateChangedRegistrationExpiration: (String?) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("your_vehicles_bottom_sheet")
    ) {
        // Receives the whole error list; each common field picks out its own subtype.
        CommonVehicleFormComponents(
            vehicle = vehicleForm,
            vinLCE = vinLce,
            errors = vehicleErrorList,
            requestFocusVinField = requestFocusVinField,
            checkVinValidity = checkVinValidity,
            updateVehicle = updateVehicle,
            showPlateStateDialog = showPlateStateDialog
        )

        // Any travel type other than these two shows only the common fields.
        when (fleetInfo.travelType) {
            EnrollmentFleetTravelTypes.INTERSTATE -> {
                // Interstate errors and file selector errors are filtered apart, so that component
                // gets them as two separate lists, along with the IRP expiration date string and
                // its error.
                InterstateVehicleFormComponents(
                    vehicleForm,
                    vehicleErrorList.filterIsInstance<EnrollmentInterstateVehicleFormError>(),
                    vehicleErrorList.filterIsInstance<EnrollmentCommonVehicleFormError.FileSelectorError>(),
                    vehicleIrpExpirationValidationError,
                    irpExpirationDateString,
                    onDateChangedIrpExpiration,
                    updateVehicle,
                    showIrpStateDialog
                )
            }

            EnrollmentFleetTravelTypes.INTRASTATE -> {
                // The intrastate set gets only file selector errors from the list. Its date error
                // comes in separately as vehicleRegistrationExpirationValidationError.
                IntrastateVehicleFormComponents(
                    vehicleForm,
                    registrationExpirationDateString,
                    vehicleRegistrationExpirationValidationError,
                    onDateChangedRegistrationExpiration,
                    updateVehicle,
                    vehicleErrorList.filterIsInstance<EnrollmentCommonVehicleFormError.FileSelectorError>()
                )
            }

            else -> {
                // Do Nothing
            }
        }
    }
}

/**
 * Preview of the interstate layout: a sample vehicle built from positional arguments, with epoch
 * dates and empty file details. All callbacks are no-ops, so typing in an interactive preview does
 * not change what is shown.
 */
@Preview
@Composable
internal fun YourVehiclesBottomSheetContentInterstatePreview() {
    // Built positionally, so the arguments must follow EnrollmentVehicle's constructor order.
    val vehicle = EnrollmentVehicle(
        "abcdefg1224",
        "1213aaw1",
        2000,
        "abc123123",
        "AZ",
        "12133121",
        "AZ",
        Date.from(Instant.EPOCH),
        "toyota",
        "corolla",
        true,
        FileDetails.EMPTY,
        Date.from(Instant.EPOCH),
        FileDetails.EMPTY,
        false,
        Date.from(Instant.EPOCH)
    )
    // vinLce is null, so the VIN field shows no icon and uses the common colors.
    PrePassTheme {
        YourVehiclesBottomSheetContent(
            vehicleForm = vehicle,
            irpExpirationDateString = "",
            registrationExpirationDateString = "",
            vinLce = null,
            fleetInfo = EnrollmentFleetInformation(
                true,
                "123456",
                "Test Carrier",
                10,
                EnrollmentFleetTravelTypes.INTERSTATE,
                "123 Main St",
                "Phoenix",
                "AZ",
                "85001"
            ),
            vehicleErrorList = emptyList(),
            vehicleIrpExpirationValidationError = null,
            vehicleRegistrationExpirationValidationError = null,
            requestFocusVinField = false,
            showPlateStateDialog = {},
            showIrpStateDialog = {},
            updateVehicle = {},
            checkVinValidity = {},
            onDateChangedIrpExpiration = {},
            onDateChangedRegistrationExpiration = {}
        )
    }
}

/**
 * Same data as the interstate preview except the fleet travel type, which makes the sheet show the
 * intrastate components.
 */
@Preview
@Composable
internal fun YourVehiclesBottomSheetContentIntrastatePreview() {
    val vehicle = EnrollmentVehicle(
        "abcdefg1224",
        "1213aaw1",
        2000,
        "abc123123",
        "AZ",
        "12133121",
        "AZ",
        Date.from(Instant.EPOCH),
        "toyota",
        "corolla",
        true,
        FileDetails.EMPTY,
        Date.from(Instant.EPOCH),
        FileDetails.EMPTY,
        false,
        Date.from(Instant.EPOCH)
    )
    PrePassTheme {
        YourVehiclesBottomSheetContent(
            vehicleForm = vehicle,
            irpExpirationDateString = "",
            registrationExpirationDateString = "",
            vinLce = null,
            fleetInfo = EnrollmentFleetInformation(
                true,
                "123456",
                "Test Carrier",
                10,
                EnrollmentFleetTravelTypes.INTRASTATE,
                "123 Main St",
                "Phoenix",
                "AZ",
                "85001"
            ),
            vehicleErrorList = emptyList(),
            vehicleIrpExpirationValidationError = null,
            vehicleRegistrationExpirationValidationError = null,
            requestFocusVinField = false,
            showPlateStateDialog = {},
            showIrpStateDialog = {},
            updateVehicle = {},
            checkVinValidity = {},
            onDateChangedIrpExpiration = {},
            onDateChangedRegistrationExpiration = {}
        )
    }
}

/**
 * Preview of VinField alone with a finished lookup, so the Content branch of the icon and color
 * choices is shown.
 */
@Preview
@Composable
fun PreviewVinStateField() {
    val vehicle = EnrollmentVehicle(
        "abcdefg1224",
        "1213aaw1",
        2000,
        "abc123123",
        "AZ",
        "12133121",
        "AZ",
        Date.from(Instant.EPOCH),
        "toyota",
        "corolla",
        true,
        FileDetails.EMPTY,
        Date.from(Instant.EPOCH),
        FileDetails.EMPTY,
        false,
        Date.from(Instant.EPOCH)
    )
    // Wrapped in LCE.Content below; the isValid value of this object decides between the success
    // and error icons and colors.
    val decodedVinInformation = EnrollmentDecodedVinInformation(
        true,
        "abcdefg1224",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )
    PrePassTheme {
        // requestFocus is false, so the preview does not move focus into the field.
        VinField(vehicle, LCE.Content(decodedVinInformation), false, {}, {})
    }
}

/**
 * Renders PlateField with a null error, so the touched flag cannot bring up an error state in this
 * preview.
 */
@Preview
@Composable
fun PreviewPlateStateField() {
    val vehicle = EnrollmentVehicle(
        "abcdefg1224",
        "1213aaw1",
        2000,
        "abc123123",
        "AZ",
        "12133121",
        "AZ",
        Date.from(Instant.EPOCH),
        "toyota",
        "corolla",
        true,
        FileDetails.EMPTY,
        Date.from(Instant.EPOCH),
        FileDetails.EMPTY,
        false,
        Date.from(Instant.EPOCH)
    )
    PrePassTheme {
        // The no-op callback means edits in an interactive preview leave the shown plate
        // unchanged.
        PlateField(vehicle, {}, null)
    }
}
