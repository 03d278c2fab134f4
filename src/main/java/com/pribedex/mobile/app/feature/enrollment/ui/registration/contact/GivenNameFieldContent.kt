/*
 * Renders the single-line given-name input. It shows the state's GivenName text and forwards raw
 * edits through onValueChange. It draws error styling from the state and puts
 * GivenNameErrorContent in the supporting slot. Focus interactions reach the caller's
 * interactionSource.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError
import arrow.core.NonEmptyList
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors

/**
 * The state is read twice: for the shown text and error flag, and again inside
 * GivenNameErrorContent, so both always reflect the same state object.
 */
@Composable
internal fun GivenNameFieldContent(
    state: FormFieldState<NonEmptyList<EnrollmentContactGivenNameValidationError>, GivenName?, Unit>,
    focusManager: FocusManager,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    color: Long,
) {
    // A null value shows as an empty field. The Next action first sends the current text through
    // onValueChange again, so the caller sees it even if it was never edited. It then moves focus
    // down. Typing capitalizes words with autocorrect off. The tag and content description
    // "text_field" are what tests and accessibility find the field by.
    OutlinedTextField(
        value = (state.value as GivenName?)?.value.orEmpty(),
        onValueChange = onValueChange,
        modifier = Modifier
            .testTagWithPrefix("text_field")
            .fillMaxWidth()
            .semantics { contentDescription = "text_field" },
        enabled = enabled,
        isError = state.isError,
        supportingText = {
            GivenNameErrorContent(
                state = state,
                color = color,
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
                    onValueChange((state.value as GivenName?)?.value.orEmpty())
                    focusManager.moveFocus(FocusDirection.Down)
                },
            ),
        singleLine = true,
        label = { Text(text = stringResource(R.string.contact_label_given_name)) },
        placeholder = { Text(text = stringResource(R.string.contact_placeholder_given_name)) },
        interactionSource = interactionSource,
        colors = enrollmentCommonOutlinedTextFieldColors(),
    )
}
