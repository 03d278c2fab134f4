/*
 * Builds the intrastate part of a vehicle enrollment form: a registration expiration date field
 * and a registration photo selector. The parent owns the vehicle and date state; edits go back
 * through `onRegistrationDateChanged` and `updateVehicle`, and errors come in as parameters. The
 * date field keeps its own `TextFieldValue` holding only raw digits, shown as MM/DD/YYYY by a
 * visual transformation, and resyncs when the parent's input changes. Focus events from a shared
 * interaction source feed analytics and mark the field as touched, so date errors show only after
 * the field first loses focus.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import android.net.Uri
import android.content.Intent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.models.date.DateError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.ui.fileselector.FileSelector
import com.pribedex.mobile.app.core.ui.text.DateVisualTransformation
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import com.pribedex.mobile.app.feature.enrollment.models.acceptedFileTypes
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.ErrorText
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.EnrollmentBackAnalyticsAction
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors
import com.pribedex.mobile.app.libs.utility.date.DateFormat

/**
 * Form components specifically for Intrastate vehicles enrollment
 * Contains only the Registration Expiration Date field and Registration Photo selector
 */
@Composable
fun IntrastateVehicleFormComponents(
    vehicleForm: EnrollmentVehicle,
    registrationDateInput: String,
    registrationDateError: DateError?,
    onRegistrationDateChanged: (String) -> Unit,
    updateVehicle: (EnrollmentVehicle) -> Unit,
    imageErrorList: List<EnrollmentAddVehiclesFormValidationError.EnrollmentCommonVehicleFormError.FileSelectorError>,
) {
    // The context is used later to reach the content resolver for the picked document.
    val analyticsHelper = LocalAnalyticsHelper.current
    val context = LocalContext.current

    // Registration Expiration Date Field
    RegistrationExpirationDateField(
        registrationDateInput = registrationDateInput,
        registrationDateError = registrationDateError,
        onRegistrationDateChanged = onRegistrationDateChanged,
    )

    // Registration Photo Selector
    val tagPrefix = "registration_photo_selector"
    WithTestTagPrefix(tagPrefix) {
        // Any image error puts the selector in the error state, but only the first error's message
        // is shown.
        FileSelector(
            modifier =
                Modifier
                    .testTagWithPrefix("", null)
                    .focusable(),
            uri = vehicleForm.registration.uri,
            isError = imageErrorList.isNotEmpty(),
            errorMessage = imageErrorList.firstOrNull()?.message.orEmpty(),
            acceptedFileTypes = acceptedFileTypes,
            fileWantedText = { Text(text = "Registration Photo") },
            onDocSelected =
                remember(updateVehicle, vehicleForm, context) {
                    // The form is updated before the permission call, so a null uri still clears
                    // the stored registration photo and then returns early. Keying `remember` on
                    // `vehicleForm` makes the lambda copy the current form rather than an older
                    // one.
                    onDocSelected@{ vehicleUri: Uri? ->
                        updateVehicle(
                            vehicleForm.copy(
                                registration =
                                    vehicleForm.registration.copy(
                                        uri = vehicleUri,
                                    ),
                            ),
                        )
                        // A persistable read grant lets the app keep reading the chosen document
                        // after the picker's temporary grant ends.
                        context.contentResolver.takePersistableUriPermission(
                            vehicleUri ?: return@onDocSelected,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION,
                        )
                    }
                },
            onClick = remember(analyticsHelper) { EnrollmentBackAnalyticsAction(analyticsHelper, 9) },
        )
    }
}

/**
 * Date entry field that reports only raw digits upward, tracks focus for analytics and shows the
 * parent's date error once the user has left the field.
 */
@Composable
internal fun RegistrationExpirationDateField(
    registrationDateInput: String,
    registrationDateError: DateError?,
    onRegistrationDateChanged: (String) -> Unit,
) {
    val analyticsHelper = LocalAnalyticsHelper.current

    // Manage TextFieldValue for cursor position preservation
    var textFieldValue by remember { mutableStateOf(androidx.compose.ui.text.input.TextFieldValue("")) }

    val focusRequester = remember { FocusRequester() }
    // Starts false and is only ever set to true, so errors stay hidden until the first unfocus and
    // then remain visible.
    var isFieldTouched by remember { mutableStateOf(false) }

    val input = remember { MutableInteractionSource() }
    // `input` is remembered, so this collector starts once and runs for as long as the field is in
    // the composition.
    LaunchedEffect(input) {
        input.interactions.collect {
            when (it) {
                is FocusInteraction.Focus -> {
                    analyticsHelper.trackTextFieldFocus("registration_exp_date_text_field", true)
                }
                is FocusInteraction.Unfocus -> {
                    // Marking touched on unfocus, not on focus, keeps errors hidden while the user
                    // is still typing for the first time.
                    isFieldTouched = true
                    analyticsHelper.trackTextFieldFocus("registration_exp_date_text_field", false)
                }
            }
        }
    }

    // Sync TextFieldValue when external state changes (strip formatted slashes)
    val rawOnly = registrationDateInput.filterNot { ch -> ch == '/' }
    // Example: parent input "12/31/2025" becomes `rawOnly` "12312025". A blank parent value is
    // ignored, so it never clears the local text.
    LaunchedEffect(rawOnly) {
        // Skipping equal text avoids replacing the value the field just emitted. A fresh
        // `TextFieldValue` would reset the cursor position.
        if (rawOnly.isNotBlank() && textFieldValue.text != rawOnly) {
            textFieldValue = androidx.compose.ui.text.input.TextFieldValue(rawOnly)
        }
    }

    WithTestTagPrefix("registration_exp_date") {
        // Text is stored as up to 8 digits; `DateVisualTransformation` inserts the slashes only
        // for display, and the keyboard offers numbers with a Next action.
        OutlinedTextField(
            value = textFieldValue,
            onValueChange =
                remember(onRegistrationDateChanged) {
                    { newTextFieldValue: androidx.compose.ui.text.input.TextFieldValue ->
                        // Get raw digits from the new value
                        val rawDigits = newTextFieldValue.text.filter { it in '0'..'9' }

                        // Limit to 8 digits max
                        val limitedDigits = rawDigits.take(8)

                        // Update external state
                        onRegistrationDateChanged(limitedDigits)

                        // Update internal state with raw digits only
                        val newTextValue = newTextFieldValue.copy(text = limitedDigits)
                        // The incoming value's selection is kept, so the cursor stays where the
                        // user edited. Example: pasting "12/31/2025x9" keeps the digits
                        // "123120259", trims them to "12312025", reports that and stores it.
                        textFieldValue = newTextValue
                    }
                },
            modifier =
                Modifier
                    .testTagWithPrefix("text_field", null)
                    .focusRequester(focusRequester)
                    .fillMaxWidth(),
            label = { Text(text = "Registration Expiration Date") },
            placeholder = { Text(text = "MM/DD/YYYY") },
            supportingText = {
                if (isFieldTouched) {
                    // A null message renders as empty error text rather than hiding the row.
                    registrationDateError?.let {
                        ErrorText(it.message.orEmpty())
                    }
                }
            },
            isError = isFieldTouched && registrationDateError != null,
            visualTransformation = DateVisualTransformation(DateFormat.MM_DD_YYYY),
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
            interactionSource = input,
            colors = enrollmentCommonOutlinedTextFieldColors(),
        )
    }
}
