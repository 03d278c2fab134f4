package com.pribedex.mobile.app.feature.enrollment.ui

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Job 26: the company details come prefilled from the DOT lookup and are saved at the backend (a local fleet needs no IFTA). */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentCompanyDetailsTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `the carrier's address is prefilled and saved as the company details`() {
        val email = "jane.company@example.com"
        EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact(email)
        EnrollmentSteps.fleet("1234567", travel = "Local")
        EnrollmentSteps.verify(email)
        EnrollmentSteps.password(email, "Jane#Company2024")

        EnrollmentSteps.companyDetails()

        val company = Backend.enrollment(email)!!["company"].orEmpty()
        assertTrue(company, company.contains("100 Commerce St") && company.contains("78701"))
    }
}
