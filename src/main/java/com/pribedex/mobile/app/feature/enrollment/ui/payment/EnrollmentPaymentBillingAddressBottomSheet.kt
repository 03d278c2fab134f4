/*
 * Draws a stateless billing-address form of street, city, state and zip code fields from the given
 * Address and a list of validation errors. Every edit is reported through updateBillingAddress as
 * a copy of the whole address with one field replaced. The state is not typed: tapping it calls
 * showStatesDialog, and the chosen value comes back in the next addressInformation. Pressing Next
 * moves focus from street to city to the state button, and Done on the zip code clears focus. Each
 * field sits inside nested test-tag prefix scopes.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.billingaddress.EnrollmentPaymentBillingAddressValidationError
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CityTextField
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentDialogTextBoxButton
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.StreetAddressTextField
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.ZipCodeTextField
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Each field shows the message of the first error of its own subtype in
 * billingAddressValidationError. An empty list shows no errors. If the list holds several errors
 * of one subtype, only the first is used. Field order in the list does not matter, because each
 * lookup filters by type.
 */
@Composable
fun EnrollmentPaymentBillingAddressBottomSheet(
    modifier: Modifier = Modifier,
    addressInformation: Address,
    billingAddressValidationError: List<EnrollmentPaymentBillingAddressValidationError>,
    showStatesDialog: () -> Unit,
    updateBillingAddress: (Address) -> Unit,
) {
    WithTestTagPrefix("payment") {
        WithTestTagPrefix("billing_address") {
            val focusManager = LocalFocusManager.current
            // createRefs is destructured into four requesters. remember keeps the same instances
            // across recompositions, so the focusRequester modifiers and the onNext lambdas always
            // point at the same objects.
            val (streetAddressFocusRequester, cityFocusRequester, stateFocusRequester, zipCodeFocusRequester) = remember {
                FocusRequester.createRefs()
            }

            Column(modifier = modifier) {
                // street address
                WithTestTagPrefix("street_address") {
                    // firstOrNull yields null when no street error is present, so errorText is
                    // null and the field shows no error.
                    val streetAddressValidationError = billingAddressValidationError.firstOrNull { validationError ->
                        validationError is EnrollmentPaymentBillingAddressValidationError.EnrollmentStreetAddressValidationError
                    }
                    // The update copies addressInformation as passed into this composition. The
                    // caller must store the new Address and pass it back. If it does not, a later
                    // edit to another field is copied from the older address and drops this
                    // change.
                    StreetAddressTextField(
                        modifier =
                        Modifier
                            .testTagWithPrefix(tag = "text_field")
                            .fillMaxWidth()
                            .padding(vertical = Paddings().vertical.m)
                            .focusRequester(streetAddressFocusRequester),
                        streetAddress = addressInformation.streetAddress,
                        errorText = streetAddressValidationError?.message,
                        onNext = { cityFocusRequester.requestFocus() },
                        updateBillingAddress = { value ->
                            updateBillingAddress(addressInformation.copy(streetAddress = value))
                        },
                    )
                }

                // city and state
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = Paddings().vertical.m),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // city
                    WithTestTagPrefix("city") {
                        // Both the city field and the state button use weight(1f), so they split
                        // the row's width equally. The end padding here and the start padding on
                        // the state button form the gap between them. Next moves focus to the
                        // state button.
                        CityTextField(
                            modifier =
                            Modifier
                                .testTagWithPrefix(tag = "text_field")
                                .weight(1f)
                                .padding(vertical = Paddings().vertical.m)
                                .padding(end = Paddings().horizontal.m)
                                .focusRequester(cityFocusRequester),
                            city = addressInformation.city,
                            errorText =
                            billingAddressValidationError
                                .firstOrNull { it is EnrollmentPaymentBillingAddressValidationError.EnrollmentCityValidationError }
                                ?.message,
                            onNext = { stateFocusRequester.requestFocus() },
                            updateBillingAddress = { value ->
                                updateBillingAddress(addressInformation.copy(city = value))
                            },
                        )
                    }

                    // state
                    WithTestTagPrefix("state") {
                        // The state value is read-only here: a click only calls showStatesDialog.
                        // The error flag and the error text both come from findStateErrorMessage,
                        // so a state error with a null message leaves the flag false.
                        EnrollmentDialogTextBoxButton(
                            modifier =
                            Modifier
                                .testTagWithPrefix(tag = "field")
                                .weight(1f)
                                .padding(vertical = Paddings().vertical.m)
                                .padding(start = Paddings().horizontal.m)
                                .focusRequester(stateFocusRequester),
                            label = stringResource(R.string.enrollment_state_label),
                            isError = findStateErrorMessage(billingAddressValidationError) != null,
                            errorMessage = findStateErrorMessage(billingAddressValidationError) ?: "",
                            userInput = addressInformation.state,
                            onClick = showStatesDialog,
                        )
                    }
                }

                // zip code
                WithTestTagPrefix("zip_code") {
                    // The zip code error is resolved the same way as the other fields: the first
                    // zip code error's message, or null if there is none.
                    val zipErrorMessage =
                        billingAddressValidationError
                            .firstOrNull { it is EnrollmentPaymentBillingAddressValidationError.EnrollmentZipCodeValidationError }
                            ?.message
                    // Unlike the other fields, this one has only start padding and no vertical
                    // padding. onDone clears focus from the whole form through the focus manager
                    // captured at the top.
                    ZipCodeTextField(
                        modifier =
                        Modifier
                            .testTagWithPrefix(tag = "text_field")
                            .fillMaxWidth()
                            .padding(start = Paddings().horizontal.m)
                            .focusRequester(zipCodeFocusRequester),
                        zipCode = addressInformation.zipOrPostalCode,
                        errorText = zipErrorMessage,
                        onDone = { focusManager.clearFocus() },
                        updateBillingAddress = { value ->
                            updateBillingAddress(addressInformation.copy(zipOrPostalCode = value))
                        },
                    )
                }
            }
        }
    }
}

@Preview
@Composable
internal fun PreviewBillingAddressForm() {
    PrePassTheme {
    }
}

/**
 * Returns the message of the first state error, or null when the list has none. For example, a
 * list of a city error followed by a state error with message "x" returns "x", and the city error
 * is skipped by the type check.
 */
private fun findStateErrorMessage(
    billingAddressValidationError: List<EnrollmentPaymentBillingAddressValidationError>,
): String? {
    val stateValidationError =
        billingAddressValidationError.firstOrNull { validationError ->
            validationError is EnrollmentPaymentBillingAddressValidationError.EnrollmentStateValidationError
        }
    val stateValidationErrorMessage = stateValidationError?.message
    return stateValidationErrorMessage
}
