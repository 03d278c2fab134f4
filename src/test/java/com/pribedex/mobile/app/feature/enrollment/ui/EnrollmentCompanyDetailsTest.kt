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
 * The company details come prefilled from the DOT lookup, the interstate fleet's IFTA licence is picked from
 * the ones the lookup listed (shown in the app's date form), and both are saved at the backend before the vehicles
 * step (for an interstate DOT owner, the import of its registered vehicles).
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentCompanyDetailsTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `the carrier's address is prefilled and saved with the IFTA licence picked from the DOT lookup`() {
        val email = "jane.company@example.com"
        EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact(email)
        EnrollmentSteps.fleet("1234567", travel = "Interstate")
        EnrollmentSteps.verify(email)
        EnrollmentSteps.password(email, "Jane#Company2024")

        Ui.waitFor(text = "100 Commerce St")
        Ui.click(tag = "add_ifta")
        Ui.click(text = "TX 12/31/2026")
        Ui.click(tag = "save_ifta_list")
        EnrollmentSteps.next("_enrollment_next_button")
        Ui.waitFor(text = "Import vehicles", seconds = 30)

        val company = Backend.enrollment(email)!!["company"].orEmpty()
        assertTrue(company, company.contains("100 Commerce St") && company.contains("78701") && company.contains("\"number\":\"TX-IFTA-55501\""))
    }
}
