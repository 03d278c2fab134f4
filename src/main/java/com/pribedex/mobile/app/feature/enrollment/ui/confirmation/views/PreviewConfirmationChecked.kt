/*
 * Feeds fixed sample data into EnrollmentConfirmationView so the confirmation screen can be
 * rendered in the design-time preview. The state is a copy of EnrollmentConfirmationState.DEFAULT
 * with addresses, totals and contact filled in. The view receives a checkbox value of
 * LCE.Content(false) and no-op lambdas, so nothing in the preview can trigger enrollment or
 * navigation.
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
 * Preview of the enrollment confirmation view with the shipping address flag on
 * and an unchecked checkbox state.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewConfirmationChecked() {
    // Overrides only the listed fields of DEFAULT. isUsingShippingAddress is true here, so the
    // shipping address set below is the one the flag points the view at. customerDetails starts
    // from CustomerTotalDetails.EMPTY, and UUID.randomUUID() yields a new id on every composition.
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
                    // The setters run inside apply because PhoneNumber is built empty and mutated
                    // in place.
                    setCountryCode(1)
                    // The value needs a Long, since 5551234567 exceeds the Int range.
                    setNationalNumber(5551234567L)
                }
            )
        ),
        isUsingShippingAddress = true,
        enrollButtonState = LCE.Content(Unit)
    )

    // The checkbox is LCE.Content(false) while the shipping flag is on. Every callback is an empty
    // lambda, so nothing the preview triggers is observable.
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
