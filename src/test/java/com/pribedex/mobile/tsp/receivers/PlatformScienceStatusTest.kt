package com.pribedex.mobile.tsp.receivers

import android.content.Intent
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.tsp.Tsp
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * As far as it runs in this (prepass) build: the in-cab platform's wheels-in-motion status (partner 5) reaches
 * the app's TSP state, though only the platformScience build starts PrePass from it; when the driver opens PrePass,
 * it integrates that truck and shows it in TSP drive mode.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class PlatformScienceStatusTest {
    @Before @After
    fun newProcess() = Tsp.newProcess()

    @Test
    fun `the in-cab platform's vehicle status sets up the TSP integration the driver then opens`() {
        val app = RuntimeEnvironment.getApplication()
        Tsp.grantPermissions()
        app.sendBroadcast(Intent("com.pribedex.tsp.WHEELS_IN_MOTION").setPackage(app.packageName)
            .putExtra("IntegrationPartner", 5).putExtra("VIN", "1XPBD49X1PD100873")
            .putExtra("IgnitionState", 1).putExtra("WheelsInMotion", true))
        Ui.idle(200)
        assertNull("only the platformScience build launches PrePass itself", shadowOf(app).nextStartedActivity)

        Ui.launch()

        Tsp.driveModeFor("1XPBD49X1PD100873")
        Ui.waitFor(text = "TX TLS5500")
    }
}
