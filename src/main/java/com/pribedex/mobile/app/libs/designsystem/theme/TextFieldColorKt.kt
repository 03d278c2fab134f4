/*
 * Builds outlined text field color sets from the current theme. The common set starts from
 * OutlinedTextFieldDefaults and overrides the text, label, container, indicator, cursor and
 * placeholder colors. The error, success and payment-form variants each copy the common set and
 * change a few slots, so edits to the common set flow into all three. All four read theme locals
 * and must run during composition.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable

/**
 * Supporting text uses the error color when the field is focused and when it is unfocused, not
 * only in the error state. The unfocused indicator alone uses onSecondary. Slots that are not
 * listed, such as disabled and error labels, keep the Material defaults.
 */
@Composable
fun enrollmentCommonOutlinedTextFieldColors() = OutlinedTextFieldDefaults.colors().copy(
    focusedTextColor = PrePassTheme.colors.standard.onPrimary,
    unfocusedTextColor = PrePassTheme.colors.standard.onPrimary,
    focusedLabelColor = PrePassTheme.colors.standard.onPrimary,
    unfocusedLabelColor = PrePassTheme.colors.standard.onPrimary,
    errorTextColor = PrePassTheme.colors.standard.onPrimary,
    focusedContainerColor = PrePassTheme.colors.standard.background,
    unfocusedContainerColor = PrePassTheme.colors.standard.background,
    disabledContainerColor = PrePassTheme.colors.standard.background,
    errorContainerColor = PrePassTheme.colors.standard.background,
    focusedSupportingTextColor = PrePassTheme.colors.standard.error,
    unfocusedSupportingTextColor = PrePassTheme.colors.standard.error,
    focusedIndicatorColor = PrePassTheme.colors.standard.onPrimary,
    unfocusedIndicatorColor = PrePassTheme.colors.standard.onSecondary,
    cursorColor = PrePassTheme.colors.standard.onPrimary,
    focusedPlaceholderColor = PrePassTheme.colors.standard.onPrimary,
    unfocusedPlaceholderColor = PrePassTheme.colors.standard.onPrimary
)

/**
 * Sets the label, indicator and cursor to the error color in both focus states, so the field looks
 * in error even when isError is false.
 */
@Composable
fun enrollmentErrorOutlinedTextFieldColors() = enrollmentCommonOutlinedTextFieldColors().copy(
    focusedLabelColor = PrePassTheme.colors.standard.error,
    unfocusedLabelColor = PrePassTheme.colors.standard.error,
    focusedIndicatorColor = PrePassTheme.colors.standard.error,
    unfocusedIndicatorColor = PrePassTheme.colors.standard.error,
    cursorColor = PrePassTheme.colors.standard.error
)

/**
 * The indicators and cursor take the color that getHighlightColor returns for the current
 * PrePassColorScheme. The labels keep the common onPrimary.
 */
@Composable
fun enrollmentSuccessOutlinedTextFieldColors() = enrollmentCommonOutlinedTextFieldColors().copy(
    focusedIndicatorColor = getHighlightColor(PrePassTheme.colors),
    unfocusedIndicatorColor = getHighlightColor(PrePassTheme.colors),
    cursorColor = getHighlightColor(PrePassTheme.colors)
)

/**
 * Only the focused and unfocused containers change, to surfaceContainer. The disabled and error
 * containers stay background.
 */
@Composable
fun enrollmentPaymentFormOutlinedTextFieldColors() = enrollmentCommonOutlinedTextFieldColors().copy(
    focusedContainerColor = PrePassTheme.colors.standard.surfaceContainer,
    unfocusedContainerColor = PrePassTheme.colors.standard.surfaceContainer,
)
