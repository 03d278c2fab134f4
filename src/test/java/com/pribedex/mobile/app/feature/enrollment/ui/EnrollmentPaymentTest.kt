/*
 * Takes a local-fleet enrollment to the payment step with one hand-added vehicle, pays by card and
 * checks the payment record the backend stored.
 */
package com.pribedex.mobile.app.feature.enrollment.ui

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A card checked on the device, with the company's address as billing address, is the enrollment's payment method. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentPaymentTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `a card with the company's billing address is saved as the payment method`() {
        val email = "jane.payment@example.com"
        val activity = EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact(email)
        // A local fleet needs no IFTA, so companyDetails can press Next on the prefilled details
        // and reach the vehicle list.
        EnrollmentSteps.fleet("1234567", travel = "Local")
        EnrollmentSteps.verify(email)
        EnrollmentSteps.password(email, "Jane#Payment2024")
        EnrollmentSteps.companyDetails()
        EnrollmentSteps.addVehicle(activity.get(), "1FUJHHDR3PL100728", "LSL-3", "LSL0003")
        // The vehicle list's Next carries its own tag, not the default next_button.
        EnrollmentSteps.next("_enrollment_next_button")

        EnrollmentSteps.payByCard()

        // The card typed in payByCard ends in 1111, which the stored payment's last4 must match.
        val payment = Backend.enrollment(email)!!["payment"].orEmpty()
        assertTrue(payment, payment.contains("\"paymentType\":\"CreditCard\"") && payment.contains("\"last4\":\"1111\""))
    }
}
