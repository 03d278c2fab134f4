package com.pribedex.mobile.tsp.receivers

import android.content.Intent
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.MainActivity
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.tsp.Tsp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An ELD app (Samsara, partner 0) hands its truck over by broadcast to the integration receiver; PrePass
 * opens in TSP mode for that VIN, without a sign-in, and shows the truck in TSP drive mode.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class TspHandOffTest {
    @Before @After
    fun newProcess() = Tsp.newProcess()

    @Test
    fun `a hand-off broadcast from an ELD app opens TSP drive mode for the truck`() {
        val app = RuntimeEnvironment.getApplication()
        Tsp.grantPermissions()
        IntegrationReceiver().onReceive(app, Intent().putExtra("IntegrationPartner", 0).putExtra("KEY_VIN", "1FUJGLDRXLL100452"))
        val launch = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, launch?.component?.className)

        Ui.launch(launch)

        Tsp.driveModeFor("1FUJGLDRXLL100452")
        Ui.waitFor(text = "OK XYZ7890")
    }
}
