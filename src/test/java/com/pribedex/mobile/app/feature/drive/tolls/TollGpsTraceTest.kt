/*
 * Checks in TRK-101 on the drive tab, which makes the app request TollsService. The test captures
 * that intent and runs the service, since Robolectric starts none itself. It then keeps feeding
 * the same position until the backend's gpsTraces hold the transponder, the latitude and the
 * accuracy. Remote config shortens collection to one second and sending to three, and is reset
 * after the test.
 */
package com.pribedex.mobile.app.feature.drive.tolls

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.app.feature.drive.checkIn
import com.pribedex.mobile.app.feature.drive.openDriveTab
import com.pribedex.mobile.app.feature.drive.service.TollsService
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With a vehicle selected, location granted and toll verification on, the app starts TollsService, which
 * samples the position and uploads it as a gzip GPS trace for the vehicle's transponder, each point with the
 * position's accuracy.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class TollGpsTraceTest {
    @Test
    fun `the tolls service uploads the sampled positions of the selected vehicle`() {
        val app = RuntimeEnvironment.getApplication()
        // These are ISO-8601 durations of one and three seconds, which keep the wait below short.
        Ui.remoteConfig("toll_verification_collection_interval_iso" to "PT1S", "toll_verification_send_interval_iso" to "PT3S")
        openDriveTab()
        checkIn("TRK-101")
        var started: android.content.Intent? = null
        // Each poll drains the started-service queue until a TollsService intent turns up. Any
        // other intents taken from the queue on the way are discarded.
        Ui.waitUntil("the app to start the tolls service") {
            started = generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == TollsService::class.java.name }
            started != null
        }
        // The service is created from the captured intent and started with flags 0 and start id 1.
        Robolectric.buildService(TollsService::class.java, started).create().startCommand(0, 1)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        Ui.waitUntil("a trace of transponder 1000231 at the backend, with the position's accuracy") {
            // The position is sent again on every poll, so the service has a current sample at
            // each collection tick until an upload lands.
            locations.simulateLocation(Location(LocationManager.FUSED_PROVIDER).apply {
                latitude = 32.0512; longitude = -97.1043; speed = 22f; bearing = 90f; accuracy = 7f
                time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            val traces = Backend.state("gpsTraces")
            // The float accuracy of 7f appears in the uploaded JSON as 7.0, which is why the match
            // is on "\"locationAccuracy\":7.0".
            traces.contains("1000231") && traces.contains("32.0512") && traces.contains("\"locationAccuracy\":7.0")
        }
    }

    /**
     * JUnit runs this even when the test fails, calling Ui.remoteConfig with no pairs.
     */
    @After
    fun clearRemoteConfig() = Ui.remoteConfig()
}
