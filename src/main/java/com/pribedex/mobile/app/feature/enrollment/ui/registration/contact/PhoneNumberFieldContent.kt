/*
 * Renders the phone number text field, passing raw edits upward through onValueChange and showing
 * the field's validation errors as supporting text. The shown text comes from the field state's
 * national number input, and formatting is applied only to what is displayed. The error outline
 * follows isError, which changes only when the status transition settles. Error text is swapped in
 * with the fade from errorTransitionSpec, delayed by errorTransitionDelay when an error appears.
 * Pressing Done hides the keyboard, clears focus and sends the current value again through
 * onValueChange.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import arrow.core.NonEmptyList
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.text.NanpVisualTransformation
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors

import kotlin.time.Duration

/**
 * The error slot maps each error by its cause: an empty-number cause gives the non-null message,
 * and every other cause gives the break-word message. distinct then removes repeats before the
 * messages are joined with newlines. For example, three errors where one cause is empty and two
 * are not show as two lines. contentKey reduces each status to whether it is an error, so one
 * error list replacing another counts as the same content.
 */
@Composable
internal fun PhoneNumberFieldContent(
    phoneNumberField: FormFieldState<NonEmptyList<EnrollmentContactPhoneNumberValidationError>, PhoneNumberInput?, Unit>,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    errorTransitionDelay: Duration,
) {
    // A null input shows as an empty field, and Done uses the same empty-string fallback when it
    // sends the value again. Both message strings are resolved before LceComponent runs, in the
    // supporting-text composable.
    OutlinedTextField(
        value = phoneNumberField.value?.nationalPhoneNumberInput ?: "",
        onValueChange = { onValueChange(it) },
        modifier = Modifier
            .testTagWithPrefix(tag = "text_field")
            .fillMaxWidth()
            .semantics {
                // Marks the field as holding a phone number, so autofill services can offer a
                // matching value.
                contentType = ContentType.PhoneNumber
            },
        enabled = enabled,
        label = { Text(stringResource(R.string.enrollment_contact_phone_number_label)) },
        placeholder = { Text(stringResource(R.string.enrollment_contact_phone_number_placeholder)) },
        supportingText = {
            val nonNullabilityMessage = stringResource(R.string.non_nullability_message)
            val breakWordMessage = stringResource(R.string.break_word_validation_message)
            LceComponent(
                phoneNumberField.transitionState,
                transitionSpec = { errorTransitionSpec(errorTransitionDelay) },
                contentKey = { it is LCE.Error },
            ) { errors ->
                Text(
                    text = errors
                        .map { errore ->
                            when (errore.cause) {
                                is PhoneValidationError.PhoneNumberEmptyError -> nonNullabilityMessage
                                else -> breakWordMessage
                            }
                        }
                        .distinct()
                        .joinToString(separator = "\n"),
                    modifier = Modifier
                        .testTagWithPrefix(tag = "field_error_text")
                )
            }
        },
        isError = phoneNumberField.isError,
        visualTransformation = NanpVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Phone,
            autoCorrectEnabled = false
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onValueChange(phoneNumberField.value?.nationalPhoneNumberInput ?: "")
            }
        ),
        singleLine = true,
        interactionSource = interactionSource,
        colors = enrollmentCommonOutlinedTextFieldColors(),
    )
}
