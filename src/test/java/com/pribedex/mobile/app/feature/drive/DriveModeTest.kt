package com.pribedex.mobile.app.feature.drive

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Driving north on the truck's drive mode screen into the Hillsboro Northbound geofence, the app reports the
 * site entry on the bypass websocket and shows the stand-in's decision (TRK-101's carrier scores below the site's
 * pull-in score: Bypass). The truck stops short of the inspection lane, where a decision not yet received would be
 * shown as Follow road signs.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class DriveModeTest {
    @Test
    fun `entering a weigh station geofence shows the backend's bypass decision`() {
        openDriveTab()
        startDriving()
        drive(31.98, 31.995, 32.0, 32.005) { Ui.find(tag = "drive_mode_decision") != null }
        val texts = Ui.texts()
        val events = Backend.state("bypassEvents")
        assertTrue("$texts $events", "Bypass" in texts && "Hillsboro Northbound" in texts)
        assertTrue(events, events.contains("\"siteId\":101") && events.contains("\"eventTypeId\":0"))
    }
}
