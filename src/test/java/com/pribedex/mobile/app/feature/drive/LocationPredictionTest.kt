package com.pribedex.mobile.app.feature.drive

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
 * With location prediction switched on (remote config, a prediction a second), the GPS falls silent short of the
 * Hillsboro Northbound geofence and the truck's course, predicted on from its last fix, carries it in to the decision.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class LocationPredictionTest {
    @After
    fun finish() = Ui.remoteConfig()

    @Test
    fun `with location prediction on, the predicted course past the last fix enters the geofence`() {
        Ui.remoteConfig("location_prediction" to "true", "location_prediction_duration_iso" to "PT1S")
        openDriveTab()
        startDriving()
        gpsFix(31.995, speed = 100f)
        Ui.waitUntil("the decision", seconds = 60) { Ui.find(tag = "drive_mode_decision") != null }
        assertTrue(Backend.state("bypassEvents").contains("\"siteId\":101"))
    }
}
