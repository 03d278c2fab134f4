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

/** Job 26, IFTA part: an interstate fleet adds its IFTA licence (number, state, expiry, photo), saved with the company details. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentCompanyIftaTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `an interstate fleet's IFTA licence is saved with the company details`() {
        val email = "jane.ifta@example.com"
        val activity = EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact(email)
        EnrollmentSteps.fleet("1234567", travel = "Interstate")
        EnrollmentSteps.verify(email)
        EnrollmentSteps.password(email, "Jane#Ifta2024")

        Ui.waitFor(text = "100 Commerce St")
        Ui.click(tag = "add_ifta")
        Ui.type("TX-IFTA-55501", text = "IFTA number")
        EnrollmentSteps.press(tag = "ifta_state_field")
        EnrollmentSteps.pickState("Texas")
        Ui.type("1231" + (java.time.Year.now().value + 1), text = "IFTA expiration date")
        Ui.click(text = "Photo of IFTA license")
        EnrollmentSteps.pickDocument(activity.get(), "ifta.png")
        EnrollmentSteps.next("company_details_add_ifta_button")
        EnrollmentSteps.next("_enrollment_next_button")

        // The interstate vehicle form asks for the IRP registration.
        Ui.waitFor(text = "Your vehicles", seconds = 30)
        Ui.waitFor(text = "IRP Number")
        val company = Backend.enrollment(email)!!["company"].orEmpty()
        assertTrue(company, company.contains("\"ifta\":{\"expiration\":\"${java.time.Year.now().value + 1}-12-31") &&
            company.contains("\"number\":\"TX-IFTA-55501\",\"state\":\"TX\""))
    }
}
