/*
 * Takes an enrollment through the fleet step, checks that the backend has it unverified, runs the
 * verification step, then checks where the code went and that the enrollment is now verified.
 */
package com.pribedex.mobile.app.feature.enrollment.ui

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The user picks a method, gets a code, and the code entered verifies the enrollment at the backend. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentVerificationTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `the code sent verifies the enrollment and leads to the password`() {
        val email = "jane.verify@example.com"
        EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact(email)
        EnrollmentSteps.fleet("1234567")
        // The backend record's values are strings, so the flag is compared as the text false.
        assertEquals("false", Backend.enrollment(email)!!["verified"])

        // The step reads the sent code from the backend and types it into the code field.
        EnrollmentSteps.verify(email)

        assertEquals(email, Backend.enrollment(email)!!["codeDestination"])
        assertEquals("true", Backend.enrollment(email)!!["verified"])
    }
}
