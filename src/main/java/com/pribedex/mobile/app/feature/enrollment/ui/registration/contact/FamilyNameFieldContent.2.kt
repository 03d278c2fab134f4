package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors

/**
 * Family-name text field. state.value must be a FamilyName or null, because any other type makes
 * the cast throw. A null value shows as empty text. color is a packed ARGB value for the error
 * text.
 */
@Composable
private fun FamilyNameFieldContent(
    state: FormFieldState,
    focusManager: FocusManager,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    color: Long,
) {
    // Every validation error maps to the same required-field message, and distinct() keeps one
    // copy, so several errors still show a single line. On Next, the current value is sent through
    // onValueChange again before focus moves down. The handler therefore runs even when nothing
    // was typed.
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
                errorText = { errors ->
                    Text(
                        text = errors.map { familyNameErrorMessage }.distinct().joinToString(separator = "\n"),
                        modifier = Modifier.testTagWithPrefix("field_error_text"),
                    )
                },
                errorColor = { Color(color) },
                onFinishedOpening = {},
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
