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
 * A local fleet adds vehicles by hand; a VIN that is already registered is refused, well-formed free ones are
 * decoded and accepted. A listed vehicle is edited (new vehicle ID) and another deleted: only the edited one, as
 * edited, is sent to the backend.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentVehiclesTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `vehicles added by hand are checked, edited and deleted, and what is listed is sent to the backend`() {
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

        // Editing: the tapped vehicle opens in the sheet with its details and dates; its VIN is checked again.
        Ui.click(text = "VIN: 1FUJHHDR3PL100728")
        Ui.click(tag = "vin_text_field")
        Ui.click(text = "Vehicle ID")
        Ui.type("LSL-7", text = "Vehicle ID")
        EnrollmentSteps.next("add_vehicle_next_button")
        Ui.waitFor(text = "Vehicle LSL-7")

        // Deleting: the newest vehicle is listed first.
        EnrollmentSteps.addVehicle(activity.get(), "4V4NC9EH9RN100733", "LSL-4", "LSL0004")
        Ui.click(tag = "vehicle_0_delete_icon")
        Ui.waitUntil("the deleted vehicle gone") { Ui.find(text = "VIN: 4V4NC9EH9RN100733") == null }
        EnrollmentSteps.next("_enrollment_next_button")
        Ui.waitFor(text = "Payment", seconds = 30)

        val vehicles = Backend.enrollment(email)!!["vehicles"].orEmpty()
        assertTrue(vehicles, vehicles.contains("1FUJHHDR3PL100728") && vehicles.contains("LSL-7") &&
            !vehicles.contains("LSL-3") && !vehicles.contains("4V4NC9EH9RN100733"))
    }
}
