/*
 * Renders the email input of the registration contact form as a single-line outlined text field
 * whose value, error flag and error text all come from a FormFieldState. The field keeps no text
 * of its own: typed text goes to onValueChange and shows only once the caller's state changes.
 * Error text turns each validation error into one of three string resources, drops repeats and
 * puts one message per line.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactEmailValidationError
import arrow.core.NonEmptyList
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import arrow.core.toNonEmptyListOrNull
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.email.EmailValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors

/**
 * interactionSource is passed to the text field, so its focus and press events can be observed
 * outside this function, for example by EmailFieldFocusEffect.
 */
@Composable
internal fun EmailFieldContent(
    state: FormFieldState<NonEmptyList<EnrollmentContactEmailValidationError>, Email?, Unit>,
    focusManager: FocusManager,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    fieldId: Long,
) {
    // A null Email shows as an empty field, so a value that was never entered or was cleared
    // renders blank.
    OutlinedTextField(value = state.value?.value ?: "",
        onValueChange = { onValueChange(it) },
        modifier = Modifier
            .testTagWithPrefix(tag = "text_field")
            .fillMaxWidth()
            .semantics {},
        enabled = enabled,
        label = { Text(stringResource(R.string.form_field_email_label)) },
        placeholder = { Text(stringResource(R.string.form_field_email_placeholder)) },
        isError = state.isError,
        supportingText = {
            val emailEmpty = stringResource(R.string.form_field_email_error_empty)
            val emailInvalid = stringResource(R.string.form_field_email_error_invalid)
            val emailAlreadyRegistered = stringResource(
                R.string.form_field_email_error_already_registered, "1-800-555-0100"
            )
            LceComponent(state.transitionState, error = {
                Text(
                    it.map { error ->
                        when (error) {
                            is EnrollmentContactValidationError.EnrollmentContactEmailValidationError.EnrollmentContactEmailAlreadyRegisteredValidationError -> emailAlreadyRegistered

                            else -> {
                                // Any email error other than already-registered is sorted by its
                                // cause: an empty-input cause gives the empty message, and every
                                // other cause gives the invalid message. For example, errors
                                // [empty cause, already registered] render as two lines, while two
                                // errors with different format causes both map to the invalid
                                // message and collapse into one line after distinct.
                                if (error.cause is EmailValidationError.EmailEmptyError) {
                                    emailEmpty
                                } else {
                                    emailInvalid
                                }
                            }
                        }
                    }.distinct().toNonEmptyListOrNull()!!.joinToString(separator = "\n"),
                    modifier = Modifier.testTagWithPrefix(tag = "field_error_text")
                )
            })
        },
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = remember<KeyboardActionScope.() -> Unit>(focusManager, onValueChange, state) {
            {
                // Pressing Next sends the current text to onValueChange again before focus moves,
                // so the caller handles the value even if the user never edited it. The lambda is
                // remembered with focusManager, onValueChange and state as keys, so it is rebuilt
                // when any of them changes and does not act on an older value.
                onValueChange(state.value?.value ?: "")
                // Focus then moves to the next focusable element below, matching the
                // ImeAction.Next key.
                focusManager.moveFocus(FocusDirection.Down)
            }
        }),
        singleLine = true,
        interactionSource = interactionSource,
        colors = enrollmentCommonOutlinedTextFieldColors(),
    )
}
