/*
 * Builds a TSPInterceptor with a recording delegate and Unconfined dispatchers, so each call's
 * callbacks are in place when it returns, then feeds it intents shaped like partner broadcasts.
 * Calls are logged as strings in order, configurations are kept aside, and loading changes are
 * ignored. The broadcast helper always marks wheels in motion and adds KEY_VIN only when a vin is
 * given.
 */
package com.pribedex.mobile.app.libs.tspinterceptor

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfig
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPError
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import com.pribedex.mobile.app.libs.tspinterceptor.models.TspIgnitionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// TSP job: a partner's broadcast becomes a TSP configuration and a VIN for the session, or an error the app shows.
@RunWith(RobolectricTestRunner::class)
class TSPInterceptorTest {

    private val calls = mutableListOf<String>()
    private val configurations = mutableListOf<TSPConfiguration>()
    private val delegate = object : TSPInterceptorDelegate {
        override fun onConfiguration(configuration: TSPConfiguration) { configurations += configuration; calls += "configuration" }
        override fun onVinReceived(vin: String) { calls += "vin $vin" }
        override fun onPendingIntent(pendingIntent: PendingIntent?) { calls += "pending intent" }
        override fun onIntentProcessed(intent: Intent) { calls += "processed" }
        override fun setLoading(isLoading: Boolean) = Unit
        override fun reportErrors(errors: List<TSPError>) { errors.forEach { calls += "error ${it::class.simpleName}" } }
    }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val interceptor = TSPInterceptor(delegate, context, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)

    private fun broadcast(partner: Int, vin: String? = null) = Intent().apply {
        putExtra("IntegrationPartner", partner)
        vin?.let { putExtra("KEY_VIN", it) }
        putExtra("WheelsInMotion", true)
    }

    @Test
    fun `a partner broadcast configures the partner and sets the vin`() {
        interceptor.getTSPFromBroadcast(broadcast(0, vin = "1XKAD49X"))

        // The full success order: configuration, then the vin, then the pending intent hand-off,
        // with processed last.
        assertEquals(listOf("configuration", "vin 1XKAD49X", "pending intent", "processed"), calls)
        val configuration = configurations.single()
        assertEquals(TSPProviders.SAMSARA, configuration.tspProvider)
        assertEquals("com.samsara.driver", configuration.tspPackageName)
        assertEquals(listOf(true, false, false, true), with(configuration) { listOf(foregroundTspOnDriveMode, foregroundOnSiteEnter, backgroundOnSiteExit, wheelsInMotion) })
        // No IgnitionState extra was sent, and the configuration still reports ignition ON.
        assertEquals(TspIgnitionState.ON, configuration.ignitionState)
    }

    @Test
    fun `a broadcast without vin or without a known partner package is an error`() {
        interceptor.getTSPFromBroadcast(broadcast(0))
        // Without a vin the configuration is still delivered, but the vin and pending intent steps
        // give way to a VinNotReceived error.
        assertEquals(listOf("configuration", "error VinNotReceived", "processed"), calls)

        calls.clear()
        interceptor.getTSPFromBroadcast(broadcast(9, vin = "1XKAD49X"))
        // Unknown partner id 9 yields no configuration at all, only the error, and processed is
        // still reported.
        assertEquals(listOf("error TSPFromBroadcastFailed", "processed"), calls)
    }

    @Test
    fun `only a new usable vin counts as a change`() {
        // With no vin set yet, any usable vin counts as a change.
        assertTrue(interceptor.isVinChanged(broadcast(0, vin = "1XKAD49X")))
        interceptor.setVin("1XKAD49X")
        assertFalse(interceptor.isVinChanged(broadcast(0, vin = "1XKAD49X")))
        // The literal text "null" is not a usable vin, so it is no change even though it differs
        // from the stored one.
        assertFalse(interceptor.isVinChanged(broadcast(0, vin = "null")))
        assertTrue(interceptor.isVinChanged(broadcast(0, vin = "2XKAD49X")))
    }

    @Test
    fun `launching on site entry or heartbeat never requires drawing over other apps`() {
        // single() also fails the test unless exactly one DRAW_OVER entry is in the permission
        // list.
        val drawOver = { configuration: TSPConfiguration -> configuration.permissionsList.single { it.permission == Permissions.DRAW_OVER } }
        assertTrue(drawOver(interceptor.buildConfiguration(TSPConfig.Pedigree, wheelsInMotion = true)).showOptional)
        // Enabling site entry turns the draw-over permission's showOptional from true to false.
        assertFalse(drawOver(interceptor.buildConfiguration(TSPConfig.Pedigree, wheelsInMotion = true, enableSiteEntry = true)).showOptional)
        val overlay = interceptor.buildConfiguration(TSPConfig.Geotab(overlay = true), wheelsInMotion = false, enableHeartbeat = true)
        // With overlay on and heartbeat launch enabled, neither the site-entry foreground nor the
        // site-exit background launch is set.
        assertEquals(listOf(true, false, false), listOf(overlay.overlay, overlay.foregroundOnSiteEnter, overlay.backgroundOnSiteExit))
    }
}
