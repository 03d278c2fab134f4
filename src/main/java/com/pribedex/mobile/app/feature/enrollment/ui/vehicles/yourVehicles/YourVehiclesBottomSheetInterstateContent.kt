/*
 * Builds the interstate section of a vehicle enrollment form: an IRP number field, an IRP state
 * picker, an IRP expiration date field and a cab card photo selector.
 * InterstateVehicleFormComponents takes the current vehicle and the validation error lists from
 * its caller, hands each field the first error that concerns it, and sends every edit back up as a
 * copy of the vehicle, so the form data itself lives with the caller. The two text fields keep a
 * local flag that turns on the first time the field loses focus, so their errors appear only after
 * the user has left the field once. Both also report focus changes to analytics. The date field
 * keeps its own editable text and takes the caller's value back only when that value changes.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.models.date.DateError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.ui.fileselector.FileSelector
import com.pribedex.mobile.app.core.ui.text.DateVisualTransformation
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import com.pribedex.mobile.app.feature.enrollment.models.acceptedFileTypes
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentDialogTextBoxButton
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.ErrorText
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.EnrollmentBackAnalyticsAction
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors
import com.pribedex.mobile.app.libs.utility.date.DateFormat

@Preview
@Composable
fun InterStateBottomSheet() {
    PrePassTheme {
    }
}

@Preview
@Composable
fun InterStateBottomSheetError() {
    PrePassTheme {
    }
}


@Composable
fun InterstateVehicleFormComponents(
    vehicleForm: EnrollmentVehicle,
    vehicleErrorList: List<EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError?>,
    fileErrorList: List<EnrollmentAddVehiclesFormValidationError.EnrollmentCommonVehicleFormError.FileSelectorError>,
    irpExpirationError: DateError?,
    irpDateInput: String,
    onIrpDateChanged: (String) -> Unit,
    updateVehicle: (EnrollmentVehicle) -> Unit,
    showIrpStateDialog: () -> Unit
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val context = LocalContext.current

    // firstOrNull gives null when no IrpNumberError is in the list, and then the field shows no
    // error.
    IrpNumberField(
        vehicle = vehicleForm,
        error = vehicleErrorList.firstOrNull { it is EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError.IrpNumberError },
        updateVehicle = updateVehicle
    )

    // The state field shows one error, whichever IrpStateError or MismatchedStatesError comes
    // first in the list.
    IrpStateField(
        vehicle = vehicleForm,
        error = vehicleErrorList.firstOrNull { it is EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError.IrpStateError || it is EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError.MismatchedStatesError },
        showIrpStateDialog = showIrpStateDialog
    )

    // The date text and its error come from the caller's own parameters, not from vehicleForm.
    IrpExpirationDateField(irpDateInput, irpExpirationError, onIrpDateChanged)

    WithTestTagPrefix(prefix = "cab_card_photo_selector") {
        // isError is true whenever any file error exists, and only the first one's message is
        // shown; with no errors or a null message the text is empty.
        FileSelector(
            modifier = Modifier
                .testTagWithPrefix(tag = "")
                .focusable(true),
            uri = vehicleForm.cabCard.uri,
            isError = fileErrorList.isNotEmpty(),
            errorMessage = fileErrorList.firstOrNull()?.message ?: "",
            acceptedFileTypes = acceptedFileTypes,
            fileWantedText = { Text(context.getString(R.string.enrollment_add_vehicle_cab_card_photo_dialog_title)) },
            onDocSelected = remember(updateVehicle, vehicleForm, context) {
                // The callback is remembered against vehicleForm, so after each form change it is
                // rebuilt and copies the latest vehicle rather than a stale one.
                onDocSelected@{ cabCardUri: Uri? ->
                    // The picked cab card is kept on the form, with lasting read access to it.
                    updateVehicle(vehicleForm.copy(cabCard = vehicleForm.cabCard.copy(uri = cabCardUri)))
                    // A null Uri still clears the form's cab card uri above; the elvis return then
                    // skips the permission call, which needs a real Uri.
                    context.contentResolver.takePersistableUriPermission(
                        cabCardUri ?: return@onDocSelected,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    )
                }
            },
            onClick = remember(analyticsHelper) { EnrollmentBackAnalyticsAction(analyticsHelper, 8) },
        )
    }
}

/**
 * Unlike the IRP number field, this field keeps its own TextFieldValue, so the cursor and
 * selection survive edits while the caller only receives slash-free text.
 */
@Composable
internal fun IrpExpirationDateField(
    irpDateInput: String,
    irpExpirationError: DateError?,
    onIrpDateChanged: (String) -> Unit
) {
    val analyticsHelper = LocalAnalyticsHelper.current

    // Starts empty, and stays empty until a non-blank input arrives from the caller or the user
    // types.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(""))}
    val focusRequester = remember { FocusRequester() }
    // False until the field first loses focus, and it never resets for the life of this
    // composable, so a date error shows only after the user has left the field.
    val hasInputError = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // The key never changes, so one collector runs for as long as the field is on screen.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            if (it is FocusInteraction.Focus) {
                trackTextFieldFocus(
                    analyticsHelper,
                    "irp_exp_date_text_field",
                    true
                )
            } else if (it is FocusInteraction.Unfocus) {
                hasInputError.value = true
                trackTextFieldFocus(
                    analyticsHelper,
                    "irp_exp_date_text_field",
                    false
                )
            }
        }
    }

    // The field holds the date without slashes
    val newText = irpDateInput.filter { it != '/' }
    // Keyed on the slash-free text, so this runs again only when the caller's value actually
    // changes; for example "12/34" and "1234" both give the key "1234".
    LaunchedEffect(newText) {
        // A blank incoming value never clears the field, and text that already matches is not
        // replaced, so the user's echoed edits keep their cursor position.
        if (newText.isNotBlank() && textFieldValueState.value.text != newText) {
            // A fresh TextFieldValue puts the selection at the start of the text.
            textFieldValueState.value = TextFieldValue(text = newText)
        }
    }

    WithTestTagPrefix(prefix = "irp_exp_date") {
        // The field holds raw digits; DateVisualTransformation draws them in MM/DD/YYYY form on
        // screen.
        OutlinedTextField(
            value = textFieldValueState.value,
            onValueChange = remember(onIrpDateChanged) {
                { newTextFieldValueState: TextFieldValue ->
                    newTextFieldValueState.let { textFieldValueState.value = it }
                    // Local state keeps exactly what was typed, but the caller gets the text with
                    // any slashes removed; if the two differ, the sync effect above then replaces
                    // the local text with the slash-free form.
                    onIrpDateChanged(newTextFieldValueState.text.filter { it != '/' })
                }
            },
            modifier = Modifier
                .testTagWithPrefix(tag = "text_field")
                .focusRequester(focusRequester)
                .fillMaxWidth(),
            label = { Text("IRP Expiration Date") },
            placeholder = { Text("MM/DD/YYYY") },
            isError = hasInputError.value && irpExpirationError != null,
            supportingText = {
                if (hasInputError.value && irpExpirationError != null) {
                    // The error is non-null here because of the check above; the elvis only covers
                    // a null message.
                    ErrorText(irpExpirationError.message ?: "")
                }
            },
            visualTransformation = DateVisualTransformation(DateFormat.MM_DD_YYYY),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            interactionSource = interactionSource,
            colors = enrollmentCommonOutlinedTextFieldColors(),
        )
    }
}

/**
 * Fully controlled by vehicle.irpNumber: typed text appears only after the caller passes back the
 * updated vehicle.
 */
@Composable
internal fun IrpNumberField(
    vehicle: EnrollmentVehicle,
    error: EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError?,
    updateVehicle: (EnrollmentVehicle) -> Unit
) {
    val analyticsHelper = LocalAnalyticsHelper.current

    val interactionSource = remember { MutableInteractionSource() }
    val hasInputError = remember { mutableStateOf(false) }
    // Worked out again on every recomposition, so it turns on as soon as both a validation error
    // exists and the field has lost focus once.
    val isErrorState = error != null && hasInputError.value
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            if (it is FocusInteraction.Focus) {
                trackTextFieldFocus(
                    analyticsHelper,
                    "irp_number_text_field",
                    true
                )
            } else if (it is FocusInteraction.Unfocus) {
                trackTextFieldFocus(
                    analyticsHelper,
                    "irp_number_text_field",
                    false
                )
                // Set on every unfocus, though only the first one changes anything.
                hasInputError.value = true
            }
        }
    }

    WithTestTagPrefix(prefix = "irp_number") {
        OutlinedTextField(
            value = vehicle.irpNumber,
            onValueChange = remember(updateVehicle, vehicle) {
                {
                    // Remembered against vehicle, so each keystroke copies the vehicle as it is
                    // now and only replaces irpNumber.
                    updateVehicle(
                        vehicle.copy(
                            irpNumber = it
                        )
                    )
                }
            },
            modifier = Modifier
                .testTagWithPrefix(tag = "text_field")
                .fillMaxWidth(),
            label = { Text("IRP Number") },
            isError = isErrorState,
            supportingText = {
                if (isErrorState) {
                    // error is non-null whenever isErrorState is true; the elvis handles a null
                    // message.
                    ErrorText(error?.message ?: "")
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
 * The value is picked through a dialog, not typed, so there is no focus tracking here and any
 * error shows at once.
 */
@Composable
internal fun IrpStateField(
    vehicle: EnrollmentVehicle,
    error: EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError?,
    showIrpStateDialog: () -> Unit
) {
    WithTestTagPrefix(prefix = "irp_state") {
        // A tap only calls showIrpStateDialog; the chosen state reaches this field through
        // vehicle.irpState once the caller updates the vehicle.
        EnrollmentDialogTextBoxButton(
            modifier = Modifier
                .testTagWithPrefix(tag = "field")
                .fillMaxWidth(),
            label = "IRP State / Province",
            isError = error != null,
            errorMessage = error?.message ?: "",
            userInput = vehicle.irpState,
            onClick = showIrpStateDialog
        )
    }
}
