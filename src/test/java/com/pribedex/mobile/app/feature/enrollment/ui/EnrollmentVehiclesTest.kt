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

/** Job 27: the carrier's DOT-registered vehicles are offered for import, and the one picked is saved at the backend. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentVehiclesTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `a DOT vehicle imported is saved as the fleet's vehicle`() {
        val email = "jane.vehicles@example.com"
        EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact(email)
        EnrollmentSteps.fleet("1234567")
        EnrollmentSteps.verify(email)
        EnrollmentSteps.password(email, "Jane#Vehicles2024")
        EnrollmentSteps.companyDetails()

        Ui.waitFor(text = "1M1AN07Y1GM100886")
        Ui.click(tag = "check_box")
        EnrollmentSteps.next()
        Ui.waitFor(text = "Your vehicles")
        EnrollmentSteps.next()
        Ui.waitFor(text = "Payment", seconds = 30)

        val vehicles = Backend.enrollment(email)!!["vehicles"].orEmpty()
        assertTrue(vehicles, vehicles.contains("1M1AN07Y1GM100886"))
    }
}
