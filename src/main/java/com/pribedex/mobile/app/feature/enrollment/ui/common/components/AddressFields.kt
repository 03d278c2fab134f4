/*
 * Compose text fields for the street, city and zip code of a billing address form, each showing a
 * value the caller owns and sending every edit back through updateBillingAddress. Each field
 * remembers a MutableInteractionSource, hands it to OutlinedTextField, and collects its focus
 * events in a LaunchedEffect. Those events are sent to analytics under a per-field key and, on the
 * first focus loss, set a remembered flag. The error state needs both that flag and a non-null
 * errorText, so errors from the caller stay hidden until the user has left the field once. The
 * keyboard's IME action calls the caller's onNext or onDone.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTypographyTokens
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors

@Composable
fun StreetAddressTextField(
    modifier: Modifier = Modifier,
    streetAddress: String,
    errorText: String?,
    onNext: () -> Unit,
    updateBillingAddress: (String) -> Unit
) {
    // The analytics helper comes from a composition local and is captured by the focus-collecting
    // effect below.
    val analytics = LocalAnalyticsHelper.current
    // Becomes true once the field has lost focus, so errors only show after the user left it.
    val isFocus = remember { mutableStateOf(false) }
    // Remembered so the same source survives recomposition; a new instance would restart the
    // effect keyed on it.
    val interactionSource = remember { MutableInteractionSource() }
    // Example: the flag is false and errorText is "Required", so no error shows. After the first
    // unfocus the flag is true and the error appears. The flag stays true, so later edits show
    // errors as soon as the caller supplies them.
    val isError = isFocus.value && errorText != null

    // Keyed on the remembered source, so collection starts once and runs until the field leaves
    // composition; collect does not return on its own.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    // Interaction types other than Focus and Unfocus, such as presses, match no
                    // branch and are ignored.
                    analytics.trackTextFieldFocus("billing_address_street_address", true)
                }

                is FocusInteraction.Unfocus -> {
                    // Only ever set to true here and never reset, so the field keeps showing
                    // errors after its first focus loss.
                    isFocus.value = true
                    analytics.trackTextFieldFocus("billing_address_street_address", false)
                }
            }
        }
    }
    OutlinedTextField(
        value = streetAddress,
        interactionSource = interactionSource,
        onValueChange = updateBillingAddress,
        modifier = modifier,
        label = {
            Text(
                text = "Address Line 1",
                style = PrePassTypographyTokens.bodyMedium
            )
        },
        isError = isError,
        supportingText = {
            if (isError) {
                // errorText is non-null here because isError is true only when errorText != null.
                ErrorText(errorText!!)
            }
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            autoCorrectEnabled = true,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = { onNext() }),
        colors = enrollmentCommonOutlinedTextFieldColors()
    )
}

@Composable
fun ZipCodeTextField(
    modifier: Modifier = Modifier,
    zipCode: String,
    errorText: String?,
    onDone: () -> Unit,
    updateBillingAddress: (String) -> Unit
) {
    val analytics = LocalAnalyticsHelper.current
    // The same one-way flag as in the street field: it is set on the first unfocus.
    val isFocus = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    val isError = isFocus.value && errorText != null

    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    // Focus events go to analytics under the zip code key, with true on focus and
                    // false on unfocus.
                    analytics.trackTextFieldFocus("billing_address_zip_code", true)
                }

                is FocusInteraction.Unfocus -> {
                    isFocus.value = true
                    analytics.trackTextFieldFocus("billing_address_zip_code", false)
                }
            }
        }
    }
    OutlinedTextField(
        value = zipCode,
        onValueChange = updateBillingAddress,
        modifier = modifier,
        label = {
            Text(
                text = "Zip Code",
                style = PrePassTypographyTokens.bodyMedium
            )
        },
        isError = isError,
        supportingText = {
            if (isError) {
                ErrorText(errorText!!)
            }
        },
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        colors = enrollmentCommonOutlinedTextFieldColors(),
        interactionSource = interactionSource
    )
}

@Composable
fun CityTextField(
    modifier: Modifier = Modifier,
    city: String,
    errorText: String?,
    onNext: () -> Unit,
    updateBillingAddress: (String) -> Unit
) {
    val analytics = LocalAnalyticsHelper.current
    // The same one-way flag, set on the city field's first unfocus.
    val isFocus = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    val isError = isFocus.value && errorText != null

    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    analytics.trackTextFieldFocus("billing_address_city", true)
                }

                is FocusInteraction.Unfocus -> {
                    isFocus.value = true
                    analytics.trackTextFieldFocus("billing_address_city", false)
                }
            }
        }
    }
    // Uses the same keyboard setup as the street field: word capitalization, auto-correct on and a
    // Next action.
    OutlinedTextField(
        value = city,
        interactionSource = interactionSource,
        onValueChange = updateBillingAddress,
        modifier = modifier,
        label = {
            Text(
                text = "City",
                style = PrePassTypographyTokens.bodyMedium,
            )
        },
        isError = isError,
        supportingText = {
            if (isError) {
                ErrorText(errorText!!)
            }
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            autoCorrectEnabled = true,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = { onNext() }),
        colors = enrollmentCommonOutlinedTextFieldColors()
    )
}
