/*
 * Renders an address form in three parts: a street field, a row with city and a state picker side
 * by side, and a ZIP field. Each part shows the first matching error from the passed list. The
 * form keeps no address of its own. Every edit builds a copy of addressInformation with one field
 * changed and passes it to updateBillingAddress, so the caller must pass the new address back in
 * before the text changes. The keyboard's next action moves focus from street to city to the state
 * picker, and the ZIP field's done action clears focus. The state value is set only through
 * showStatesDialog.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views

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
import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.usecase.shipping.EnrollmentConfirmationShippingAddressValidationError
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CityTextField
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentDialogTextBoxButton
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.StreetAddressTextField
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.ZipCodeTextField
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * billingAddressValidationError may mix error types, and each field picks out only its own type.
 * When a type appears more than once, only the first one's message shows, and an empty list shows
 * no errors.
 */
@Composable
fun EnrollmentConfirmationBottomSheet(
    modifier: Modifier = Modifier,
    addressInformation: Address,
    billingAddressValidationError: List<EnrollmentConfirmationShippingAddressValidationError>,
    showStatesDialog: () -> Unit,
    updateBillingAddress: (Address) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // A remember with no keys keeps the same four requesters across recompositions, so the focus
    // links set up below stay attached to the same fields.
    val (streetAddressFocusRequester, cityFocusRequester, stateFocusRequester, zipFocusRequester) =
        remember { FocusRequester.createRefs() }

    Column(
        modifier = modifier,
    ) {
        // STREET ADDRESS
        val streetErrorMessage = billingAddressValidationError.firstOrNull { error ->
            error is EnrollmentConfirmationShippingAddressValidationError.EnrollmentStreetAddressValidationError
        }?.message

        // Keyed only on the requester, which the keyless remember above never replaces, so this
        // lambda is built once.
        val nextOnClick: () -> Unit = remember(cityFocusRequester) {
            {
                cityFocusRequester.requestFocus()
            }
        }

        // Keyed on addressInformation so the lambda copies the latest address. With a stale
        // capture, if the city changed from "A" to "B" since it was built, a street edit would
        // send city "A" back.
        val addressLine1UpdateOnClick: (String) -> Unit =
            remember(updateBillingAddress, addressInformation) {
                { addressLine1Update ->
                    updateBillingAddress(
                        addressInformation.copy(
                            streetAddress = addressLine1Update,
                        ),
                    )
                }
            }
        StreetAddressTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Paddings().vertical.m)
                .focusRequester(streetAddressFocusRequester),
            streetAddress = addressInformation.streetAddress,
            errorText = streetErrorMessage,
            onNext = nextOnClick,
            updateBillingAddress = addressLine1UpdateOnClick,
        )

        // CITY + STATE
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Paddings().vertical.m),
        ) {
            // Null when the list holds no city error.
            val cityErrorMessage = billingAddressValidationError.firstOrNull { error ->
                error is EnrollmentConfirmationShippingAddressValidationError.EnrollmentCityValidationError
            }?.message

            // Shadows the street field's nextOnClick inside this row; this one sends focus to the
            // state picker instead of the city.
            val nextOnClick: () -> Unit =
                remember(stateFocusRequester) {
                    {
                        stateFocusRequester.requestFocus()
                    }
                }

            val cityUpdateOnClick: (String) -> Unit =
                remember(updateBillingAddress, addressInformation) {
                    { cityUpdate ->
                        updateBillingAddress(
                            addressInformation.copy(
                                city = cityUpdate,
                            ),
                        )
                    }
                }
            // weight(1f) on both the city field and the state picker splits the row evenly, and
            // the end and start paddings leave a gap between them.
            CityTextField(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = Paddings().vertical.m)
                    .padding(end = Paddings().horizontal.m)
                    .focusRequester(cityFocusRequester),
                city = addressInformation.city,
                errorText = cityErrorMessage,
                onNext = nextOnClick,
                updateBillingAddress = cityUpdateOnClick,
            )

            // Same first-match lookup as the other fields, done through the private helper at the
            // bottom.
            val stateErrorMessage = findStateValidationMessage(billingAddressValidationError)

            // The state is a button, not a text field, so a tap calls showStatesDialog. isError is
            // true only when a state error exists, and an empty string is passed when there is
            // none.
            EnrollmentDialogTextBoxButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = Paddings().vertical.m)
                    .padding(start = Paddings().horizontal.m)
                    .focusRequester(stateFocusRequester),
                label = stringResource(id = R.string.registration_state),
                isError = stateErrorMessage != null,
                errorMessage = stateErrorMessage.orEmpty(),
                userInput = addressInformation.state,
                onClick = showStatesDialog,
            )
        }

        // ZIP CODE
        val zipCodeErrorMessage = billingAddressValidationError.firstOrNull { error ->
            error is EnrollmentConfirmationShippingAddressValidationError.EnrollmentZipCodeValidationError
        }?.message

        // Done on the last field clears focus from the whole form instead of moving it onward.
        val onDone = remember(focusManager) {
            {
                focusManager.clearFocus()
            }
        }
        // Same keys as the other update lambdas, listed in the other order, which does not change
        // when it is rebuilt.
        val zipCodeUpdateOnClick: (String) -> Unit =
            remember(addressInformation, updateBillingAddress) {
                { zipCodeUpdate ->
                    updateBillingAddress(
                        addressInformation.copy(
                            zipOrPostalCode = zipCodeUpdate,
                        ),
                    )
                }
            }
        ZipCodeTextField(
            modifier = Modifier.fillMaxWidth()
                .padding(start = Paddings().horizontal.m)
                .focusRequester(zipFocusRequester),
            zipCode = addressInformation.zipOrPostalCode,
            errorText = zipCodeErrorMessage,
            onDone = onDone,
            updateBillingAddress = zipCodeUpdateOnClick,
        )
    }
}

/**
 * Renders an empty address with no errors and no-op callbacks, so typing in the preview never
 * changes the shown text.
 */
@Preview
@Composable
fun PreviewShippingAddressForm() {
    PrePassTheme {
        EnrollmentConfirmationBottomSheet(
            addressInformation = Address.EMPTY,
            billingAddressValidationError = emptyList(),
            showStatesDialog = {},
            updateBillingAddress = {},
        )
    }
}

/**
 * Returns the message of the first state error, or null when the list is empty or has none. For
 * example, a list of a city error followed by two state errors yields the first state error's
 * message.
 */
private fun findStateValidationMessage(
    errors: List<EnrollmentConfirmationShippingAddressValidationError>,
): String? {
    return errors.firstOrNull { error ->
        error is EnrollmentConfirmationShippingAddressValidationError.EnrollmentStateValidationError
    }?.message
}
