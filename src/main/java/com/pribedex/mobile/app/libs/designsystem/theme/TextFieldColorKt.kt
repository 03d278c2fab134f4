package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable

/**
 * Starts from OutlinedTextFieldDefaults.colors(), so states not listed keep Material defaults. The
 * three variants below copy this base and change only the fields they name.
 */
@Composable
fun enrollmentCommonOutlinedTextFieldColors() = OutlinedTextFieldDefaults.colors().copy(
    focusedTextColor = PrePassTheme.colors.standard.b,
    unfocusedTextColor = PrePassTheme.colors.standard.b,
    focusedLabelColor = PrePassTheme.colors.standard.b,
    unfocusedLabelColor = PrePassTheme.colors.standard.b,
    errorTextColor = PrePassTheme.colors.standard.b,
    focusedContainerColor = PrePassTheme.colors.standard.n,
    unfocusedContainerColor = PrePassTheme.colors.standard.n,
    disabledContainerColor = PrePassTheme.colors.standard.n,
    errorContainerColor = PrePassTheme.colors.standard.n,
    focusedSupportingTextColor = PrePassTheme.colors.standard.w,
    unfocusedSupportingTextColor = PrePassTheme.colors.standard.w,
    focusedIndicatorColor = PrePassTheme.colors.standard.b,
    unfocusedIndicatorColor = PrePassTheme.colors.standard.g,
    cursorColor = PrePassTheme.colors.standard.b,
    focusedPlaceholderColor = PrePassTheme.colors.standard.b,
    unfocusedPlaceholderColor = PrePassTheme.colors.standard.b
)

/**
 * Label, indicator and cursor take the same colour as the supporting text, so the whole field
 * reads as in error.
 */
@Composable
fun enrollmentErrorOutlinedTextFieldColors() = enrollmentCommonOutlinedTextFieldColors().copy(
    focusedLabelColor = PrePassTheme.colors.standard.w,
    unfocusedLabelColor = PrePassTheme.colors.standard.w,
    focusedIndicatorColor = PrePassTheme.colors.standard.w,
    unfocusedIndicatorColor = PrePassTheme.colors.standard.w,
    cursorColor = PrePassTheme.colors.standard.w
)

/**
 * Indicator and cursor take getHighlightColor(PrePassTheme.colors), while the label and text keep
 * the base colours.
 */
@Composable
fun enrollmentSuccessOutlinedTextFieldColors() = enrollmentCommonOutlinedTextFieldColors().copy(
    focusedIndicatorColor = getHighlightColor(PrePassTheme.colors),
    unfocusedIndicatorColor = getHighlightColor(PrePassTheme.colors),
    cursorColor = getHighlightColor(PrePassTheme.colors)
)

/**
 * Only the focused and unfocused containers change; the disabled and error containers keep the
 * base colour.
 */
@Composable
fun enrollmentPaymentFormOutlinedTextFieldColors() = enrollmentCommonOutlinedTextFieldColors().copy(
    focusedContainerColor = PrePassTheme.colors.standard.F,
    unfocusedContainerColor = PrePassTheme.colors.standard.F,
)
