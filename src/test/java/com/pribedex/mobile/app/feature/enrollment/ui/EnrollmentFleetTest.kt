/*
 * Takes a new enrollment through pricing and contact, runs the fleet step under test, then reads
 * back the fleet record the backend stored for the contact's e-mail.
 */
package com.pribedex.mobile.app.feature.enrollment.ui

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.Ui
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The DOT number is looked up when its field loses focus; the carrier shows and the fleet is saved. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EnrollmentFleetTest {
    @After
    fun finish() = EnrollmentSteps.finish()

    @Test
    fun `a DOT number looked up shows its carrier and the fleet goes to the backend`() {
        EnrollmentSteps.signUp()
        EnrollmentSteps.choosePlan()
        EnrollmentSteps.contact("jane.fleet@example.com")

        // The step waits for the carrier named for this DOT number before pressing Next, and it
        // always enters a fleet size of 3.
        EnrollmentSteps.fleet("1234567")

        val fleet = Backend.enrollment("jane.fleet@example.com")!!["fleet"].orEmpty()
        assertTrue(fleet, fleet.contains("\"DotNumber\":\"1234567\"") && fleet.contains("\"FleetSize\":3"))
    }
}
