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
 * IFTA and import: an interstate DOT owner adds its IFTA licence, then picks a truck registered under
 * its DOT number; it is listed under "Your vehicles", and Next there sends it to the backend before the payment step.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentImportVehiclesTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `an interstate DOT owner's registered truck is imported and sent to the backend`() {
        val email = "jane.import@example.com"
        val activity = EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact(email)
        EnrollmentSteps.fleet("1234567", travel = "Interstate")
        EnrollmentSteps.verify(email)
        EnrollmentSteps.password(email, "Jane#Import2024")
        EnrollmentSteps.companyDetailsWithIfta(activity.get())

        // An interstate DOT owner goes on to the import; the IFTA licence was saved with the company details.
        Ui.waitFor(text = "Import vehicles", seconds = 30)
        val company = Backend.enrollment(email)!!["company"].orEmpty()
        assertTrue(company, company.contains("\"ifta\":{\"expiration\":\"${java.time.Year.now().value + 1}-12-31") &&
            company.contains("\"number\":\"TX-IFTA-55501\",\"state\":\"TX\""))
        // The stand-in offers the company's IRP-registered trucks; the first (LSL-1) is picked.
        Ui.waitFor(text = "VIN: 1M1AN07Y1GM100886", seconds = 30)
        Ui.click(tag = "vehicle_0_check_box")
        EnrollmentSteps.next()

        Ui.waitUntil("the import closed") { Ui.find(text = "Import vehicles") == null }
        Ui.waitFor(text = "Your vehicles")
        Ui.waitFor(text = "VIN: 1M1AN07Y1GM100886")
        EnrollmentSteps.next("_enrollment_next_button")
        Ui.waitFor(text = "Payment", seconds = 30)

        val vehicles = Backend.enrollment(email)!!["vehicles"].orEmpty()
        assertTrue(vehicles, vehicles.contains("1M1AN07Y1GM100886") && vehicles.contains("LSL0001"))
    }
}
