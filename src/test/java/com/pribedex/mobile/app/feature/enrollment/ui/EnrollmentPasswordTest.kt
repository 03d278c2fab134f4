/*
 * Takes an enrollment through verification with the shared steps, creates the password, then
 * checks that the backend's enrollment gained a user id and that the new credentials yield a
 * token.
 */
package com.pribedex.mobile.app.feature.enrollment.ui

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The password creates the account at the backend, and the flow signs the new user in. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentPasswordTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `the password creates the account and the user is signed in`() {
        val email = "jane.password@example.com"
        EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact(email)
        EnrollmentSteps.fleet("1234567")
        EnrollmentSteps.verify(email)

        // The step sets the sign-in system properties to this e-mail and password before typing,
        // so the flow's sign-in after the account is created uses them.
        EnrollmentSteps.password(email, "Jane#Fleet2024")

        assertNotNull(Backend.enrollment(email)!!["userId"])
        assertNotNull(Backend.token(email, "Jane#Fleet2024"))
    }
}
