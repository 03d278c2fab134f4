/*
 * Draws a read-only outlined field with a drop-down arrow that acts like a button: tapping it
 * calls onClick, and the user cannot type into it. A remembered interaction source feeds one
 * long-lived collector, which records the first loss of focus and forwards press releases. Error
 * styling and the message stay hidden until that first unfocus, so a field the user has never left
 * shows no error even when isError is true.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors

@Composable
fun EnrollmentDialogTextBoxButton(
    modifier: Modifier = Modifier,
    label: String,
    isError: Boolean,
    errorMessage: String,
    userInput: String,
    onClick: () -> Unit,
) {
    // Nothing in this function sets it back to false, so after the first blur errors follow
    // isError for as long as this state is remembered.
    var wasUnfocused by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // The collector below outlives recompositions, so it calls the latest onClick through this.
    val currentOnClick by rememberUpdatedState(onClick)

    // Marks the field as touched once it loses focus and forwards taps to onClick.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is FocusInteraction.Unfocus) {
                wasUnfocused = true
            }
            // Only a completed Release calls onClick, so a press that ends as a Cancel, for
            // example by dragging away, does not.
            if (interaction is PressInteraction.Release) {
                currentOnClick()
            }
        }
    }

    // onValueChange ignores input and readOnly is set, so the shown text changes only when the
    // caller passes a new userInput.
    OutlinedTextField(
        modifier = modifier.fillMaxWidth(),
        readOnly = true,
        value = userInput,
        onValueChange = {},
        label = { Text(label) },
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
            )
        },
        supportingText = {
            if (wasUnfocused && isError) {
                ErrorText(errorMessage)
            }
        },
        isError = wasUnfocused && isError,
        interactionSource = interactionSource,
        colors = enrollmentCommonOutlinedTextFieldColors(),
    )
}
