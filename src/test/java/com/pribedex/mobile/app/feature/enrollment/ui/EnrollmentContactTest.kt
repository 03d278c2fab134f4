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
 * The contact details create the enrollment at the backend (with a reCAPTCHA token, which the backend
 * requires); a malformed e-mail is caught on the form first.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentContactTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `the contact details create the enrollment at the backend`() {
        EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        Ui.type("jane.contact@example", text = "Email")
        Ui.waitFor(text = "Enter a valid email.")
        Ui.type("51255501001", text = "Phone number")
        Ui.waitFor(text = "(512) 555-0100")
        EnrollmentSteps.contact("jane.contact@example.com")

        val contact = Backend.enrollment("jane.contact@example.com")!!["contact"]!!
        assertTrue(contact, contact.contains("\"Jane\"") && contact.contains("\"Doe\"") && contact.contains("5125550100"))
    }
}
