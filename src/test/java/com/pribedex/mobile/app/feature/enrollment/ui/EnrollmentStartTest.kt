/*
 * Carries an enrollment past pricing and contact, destroys the activity, then launches the app
 * again and checks that sign-up reopens at the fleet step.
 */
package com.pribedex.mobile.app.feature.enrollment.ui

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Sign-up starts on the plans, and a later start resumes at the step the user left. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentStartTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `sign-up starts fresh on the plans and resumes at the step left`() {
        val first = EnrollmentSteps.signUp()
        Ui.waitFor(text = "Pricing for your fleet")
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact("jane.start@example.com")
        // The whole activity is torn down, so only progress kept outside it can bring the relaunch
        // back to the fleet step.
        first.pause().stop().destroy()

        Ui.launch()
        // The relaunch may open on the landing screen or straight in the flow, so Sign up is
        // tapped only if it shows.
        Ui.find(text = "Sign up")?.let { Ui.click(text = "Sign up") }
        Ui.waitFor(text = "Fleet Information")
        assertNull(Ui.find(text = "Pricing for your fleet"))
        assertNull(Ui.find(text = "Contact information"))
    }
}
