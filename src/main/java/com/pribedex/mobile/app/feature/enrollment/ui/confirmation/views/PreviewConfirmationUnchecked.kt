/*
 * Renders the confirmation screen for the design-time preview with the shipping flag off and the
 * checkbox unticked. A sample state derived from EnrollmentConfirmationState.DEFAULT is built
 * first, then passed directly to EnrollmentConfirmationView with empty callbacks.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.google.i18n.phonenumbers.Phonenumber
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel.EnrollmentConfirmationState
import org.joda.money.BigMoney
import org.joda.money.CurrencyUnit
import java.util.UUID

/**
 * Preview of the enrollment confirmation view with the shipping address flag off
 * and an unchecked checkbox state.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewConfirmationUnchecked() {
    // A shipping address is still supplied even though isUsingShippingAddress is false, so the
    // preview shows how the view handles a present address with the flag cleared. The amounts are
    // BigMoney values in USD that keep the scale they were given.
    val sampleState = EnrollmentConfirmationState.DEFAULT.copy(
        billingAddress = Address(
            title = "SwiftHaul Logistics",
            addressLine1 = "4200 Example Rd, Ste 100",
            city = "Dallas",
            state = "TX",
            zipCode = "75201",
            isPrimary = false
        ),
        shippingAddress = Address(
            title = "SwiftHaul Logistics",
            addressLine1 = "1234 Shipping Lane",
            city = "Austin",
            state = "TX",
            zipCode = "78701",
            isPrimary = false
        ),
        customerDetails = CustomerTotalDetails.EMPTY.copy(
            totalUnits = 5,
            oneTimeCharge = BigMoney.of(CurrencyUnit.USD, 50.00),
            monthlyDue = BigMoney.of(CurrencyUnit.USD, 250.00),
            billingAddressId = UUID.randomUUID(),
            contactInfo = EnrollmentContact(
                firstName = "John",
                lastName = "Doe",
                email = Email("john.doe@swifthaul.example"),
                phone = Phonenumber.PhoneNumber().apply {
                    // apply configures the empty PhoneNumber through its setters and returns the
                    // same object for the contact.
                    setCountryCode(1)
                    // A Long literal is required because 5551234567 is beyond Int.MAX_VALUE.
                    setNationalNumber(5551234567L)
                }
            )
        ),
        isUsingShippingAddress = false,
        enrollButtonState = LCE.Content(Unit)
    )

    // emptyList() sits at its own positional slot among named arguments, which Kotlin permits only
    // in that position. The checkbox is LCE.Content(false).
    EnrollmentConfirmationView(
        state = sampleState,
        checkboxState = LCE.Content(false),
        emptyList(),
        openBillingAddressAction = {},
        openShippingAddressAction = {},
        onEditClick = {},
        openLegalStepWithParam = {},
        performFinalEnroll = {},
        showSnackBar = {}
    )
}
