package com.pribedex.mobile.app.feature.enrollment.ui

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Job 27: a local fleet adds a vehicle by hand; a VIN that is already registered is refused, a well-formed free one
 * is decoded and accepted, and the listed vehicle is sent to the backend.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentVehiclesTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `a vehicle added by hand is checked and sent to the backend`() {
        val email = "jane.vehicles@example.com"
        val activity = EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact(email)
        EnrollmentSteps.fleet("1234567", travel = "Local")
        EnrollmentSteps.verify(email)
        EnrollmentSteps.password(email, "Jane#Vehicles2024")
        EnrollmentSteps.companyDetails()

        // A VIN the backend already has registered (a seeded truck's) is refused as the field loses focus.
        Ui.click(text = "Add vehicle")
        Ui.click(text = "VIN")
        Ui.type("1XKYD49X7NJ100231", text = "VIN")
        Ui.click(text = "Vehicle ID")
        Ui.waitFor(text = "VIN already in use")

        EnrollmentSteps.addVehicle(activity.get(), "1FUJHHDR3PL100728", "LSL-3", "LSL0003")
        EnrollmentSteps.next("_enrollment_next_button")
        Ui.waitFor(text = "Payment", seconds = 30)

        val vehicles = Backend.enrollment(email)!!["vehicles"].orEmpty()
        assertTrue(vehicles, vehicles.contains("1FUJHHDR3PL100728") && vehicles.contains("LSL0003"))
    }
}
