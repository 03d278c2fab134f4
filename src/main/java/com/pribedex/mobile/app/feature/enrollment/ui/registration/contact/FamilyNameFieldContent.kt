/*
 * Provides two composables for the family name input. One shows only the validation errors for a
 * field state through LceComponent. The other draws the full outlined text field with label,
 * placeholder, keyboard setup and those errors as supporting text. Both take the same
 * FormFieldState, whose value is a nullable FamilyName and whose transitionState decides what
 * LceComponent shows. The field version emits raw strings through onValueChange and depends on the
 * caller to update the state it reads.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import arrow.core.NonEmptyList
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import arrow.core.toNonEmptyListOrNull

import com.pribedex.mobile.app.core.domain.common.models.name.FamilyNameValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors

@Composable
internal fun FamilyNameFieldContent(
    state: FormFieldState<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError>, FamilyName?, Unit>,
    retryCounter: Long
) {
    // Resolved once before the error slot, so every mapped error reuses the same string.
    val emptyErrorText = stringResource(2131820867)
    LceComponent(
        state.transitionState,
        error = { errors ->
            Text(
                text = errors.map {
                    // The when is exhaustive over the cause type, so a new
                    // FamilyNameValidationError subtype needs a branch here; for example, three
                    // empty errors map to three identical strings, distinct leaves one, and
                    // joinToString yields a single line.
                    when (it.cause) {
                        is FamilyNameValidationError.FamilyNameEmptyError -> emptyErrorText
                    }
                }.distinct().toNonEmptyListOrNull()!!.joinToString("\n"),
                modifier = Modifier.testTagWithPrefix(tag = "field_error_text")
            )
        },
    )
}

/**
 * color is a packed ARGB Long turned into a Color for the error text, and interactionSource is
 * handed to the text field so a caller can watch its focus, as trackFamilyNameFocus does.
 */
@Composable
internal fun FamilyNameFieldContent(
    state: FormFieldState<NonEmptyList<EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError>, FamilyName?, Unit>,
    focusManager: FocusManager,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    color: Long,
) {
    // A null value shows as an empty field, and every error, whatever its cause, shows as the same
    // required-field message, collapsed to one line by distinct. Pressing Next sends the current
    // text through onValueChange again before moving focus down.
    OutlinedTextField(
        value = (state.value as FamilyName?)?.value.orEmpty(),
        onValueChange = onValueChange,
        modifier = Modifier
            .testTagWithPrefix("text_field")
            .fillMaxWidth()
            .semantics { contentDescription = "text_field" },
        enabled = enabled,
        isError = state.isError,
        supportingText = {
            val familyNameErrorMessage = stringResource(R.string.required_field_error_message)

            LceComponent(
                transitionState = state.transitionState,
                error = { errors ->
                    Text(
                        text = errors.map { familyNameErrorMessage }.distinct().joinToString(separator = "\n"),
                        modifier = Modifier.testTagWithPrefix("field_error_text"),
                        color = Color(color),
                    )
                },
            )
        },
        keyboardOptions =
            KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
        keyboardActions =
            KeyboardActions(
                onNext = {
                    onValueChange((state.value as FamilyName?)?.value.orEmpty())
                    focusManager.moveFocus(FocusDirection.Down)
                },
            ),
        singleLine = true,
        label = { Text(text = stringResource(R.string.contact_label_family_name)) },
        placeholder = { Text(text = stringResource(R.string.contact_placeholder_family_name)) },
        interactionSource = interactionSource,
        colors = enrollmentCommonOutlinedTextFieldColors(),
    )
}
