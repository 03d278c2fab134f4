package com.pribedex.mobile.tsp.ui.drivemode

import android.content.Intent
import android.net.Uri
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.tsp.Tsp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Success: the Geotab add-in opens PrePass by link with its truck's VIN; after the loading ring the
 * TSP drive mode tab shows that truck (VIN, plate), and drive mode sends the Geotab heartbeat for the VIN.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class TspDriveModeTest {
    @Before @After
    fun newProcess() = Tsp.newProcess()

    @Test
    fun `a Geotab truck opens TSP drive mode and sends its heartbeat`() {
        Tsp.grantPermissions()
        Ui.launch(Intent(Intent.ACTION_VIEW, Uri.parse("prepass://main/geotab?vin=1XKYD49X7NJ100231&addinName=PrePass")))
        Ui.waitFor(text = "Connecting with your partner app")

        Tsp.driveModeFor("1XKYD49X7NJ100231")

        Ui.waitFor(text = "TX ABC1234")
        Ui.waitUntil("the Geotab heartbeat") { "\"vin\":\"1XKYD49X7NJ100231\"" in Backend.state("heartbeats") }
        assertTrue(Backend.state("heartbeats"), "\"tspProvider\":\"GEOTAB\"" in Backend.state("heartbeats"))
    }
}
