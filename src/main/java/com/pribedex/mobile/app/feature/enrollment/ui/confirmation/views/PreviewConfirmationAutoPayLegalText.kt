/*
 * Shows the enrollment confirmation screen in the Compose design-time preview using hand-built
 * sample data instead of a view model. The state is copied from
 * EnrollmentConfirmationState.DEFAULT with addresses, charges and contact overridden. It is then
 * handed to EnrollmentConfirmationView with a ticked checkbox, the shipping flag on, and empty
 * callbacks, so taps in the preview change nothing.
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
 * and a checked checkbox state.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewConfirmationAutoPayLegalText() {
    // Any field not named in copy keeps its DEFAULT value. BigMoney keeps the amount's own scale
    // rather than rounding it to the currency's decimal places. The enroll button gets
    // LCE.Content(Unit), the variant that carries a value.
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
                    // PhoneNumber takes no constructor arguments, so apply sets its fields through
                    // setters and returns the configured instance.
                    setCountryCode(1)
                    // The L suffix is required because 5551234567 is larger than Int.MAX_VALUE
                    // (2147483647).
                    setNationalNumber(5551234567L)
                }
            )
        ),
        isUsingShippingAddress = true,
        enrollButtonState = LCE.Content(Unit)
    )

    // The empty list is passed by position among named arguments. Kotlin accepts this only while
    // it stays at its own parameter position, so reordering the call would not compile.
    EnrollmentConfirmationView(
        state = sampleState,
        checkboxState = LCE.Content(true),
        emptyList(),
        openBillingAddressAction = {},
        openShippingAddressAction = {},
        onEditClick = {},
        openLegalStepWithParam = {},
        performFinalEnroll = {},
        showSnackBar = {}
    )
}
