package com.pribedex.mobile.app.feature.enrollment.ui

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The review shows the totals and the billing address; signing up submits the enrollment,
 * which registers the vehicle; the first-login welcome follows, and "View your map" leads the signed-in customer on
 * to the vehicle list, where the new truck is offered.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentConfirmationTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `signing up submits the enrollment and welcomes the new customer`() {
        val email = "jane.review@example.com"
        val vin = "1FUJHHDR3PL100728"
        val activity = EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact(email)
        EnrollmentSteps.fleet("1234567", travel = "Local")
        EnrollmentSteps.verify(email)
        EnrollmentSteps.password(email, "Jane#Review2024")
        EnrollmentSteps.companyDetails()
        EnrollmentSteps.addVehicle(activity.get(), vin, "LSL-3", "LSL0003")
        EnrollmentSteps.next("_enrollment_next_button")
        EnrollmentSteps.payByCard()

        Ui.waitFor(text = "100 Commerce St")
        Ui.waitFor(text = "22.5")
        EnrollmentSteps.next("sign_up_button")

        Ui.waitFor(text = "Looks like you’re in!", seconds = 30)
        assertEquals("true", Backend.enrollment(email)!!["submitted"])
        val vehicles = Backend.state("vehicles")
        assertTrue(vehicles, vehicles.contains(vin) && vehicles.contains("LSL0003"))
        Ui.click(text = "View your map")
        Ui.waitFor(text = "Vehicle ID:")
        Ui.waitFor(text = vin)
    }
}
