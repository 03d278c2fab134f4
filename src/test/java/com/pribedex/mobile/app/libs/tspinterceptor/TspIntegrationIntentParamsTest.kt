/*
 * Calls parseIntent and getProviderFromIntent on hand-built intents: a view intent with a deep
 * link, broadcasts carrying an IntegrationPartner id and typed extras, and one partner whose vin
 * and package come from a content provider in a fake installed package. Results are read from vin,
 * packageName and the values map keyed by ParamKey.
 */
package com.pribedex.mobile.app.libs.tspinterceptor

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import com.pribedex.mobile.app.libs.tspinterceptor.models.TspIgnitionState
import com.pribedex.mobile.app.libs.tspinterceptor.utils.OpenCabIntegrationUtilTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// TSP job: the partner app's launch (a deep link or a broadcast with extras) is read into VIN, package, fleet and launch options.
@RunWith(RobolectricTestRunner::class)
class TspIntegrationIntentParamsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Only String, Boolean, Int and PendingIntent values are put, each through its matching
     * putExtra overload so the parser sees the right extra type.
     */
    private fun broadcast(partner: Int, vararg extras: Pair<String, Any>) = Intent("com.pribedex.TSP").apply {
        putExtra("IntegrationPartner", partner)
        extras.forEach { (key, value) ->
            when (value) {
                is String -> putExtra(key, value)
                is Boolean -> putExtra(key, value)
                is Int -> putExtra(key, value)
                is PendingIntent -> putExtra(key, value)
            }
        }
    }

    @Test
    fun `a deep link is read from its query, and its path tells the launch triggers`() {
        val uri = "prepass://main/geotab/heartbeat?vin=1XKAD49X&returnUrl=geotabdrive%3A%2F%2Faddin&addinName=PrePass&androidOverlayEnabled=true&fleetId=42"
        val params = TspIntegrationIntentParams.parseIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

        assertEquals("1XKAD49X", params.vin)
        // The returnUrl comes back percent-decoded, fleetId as the Int 42 and
        // androidOverlayEnabled as Boolean true; the heartbeat path segment sets LaunchOnHeartBeat
        // and leaves LaunchOnSiteEntry false.
        assertEquals(
            listOf("geotabdrive://addin", "PrePass", true, 42, true, false),
            listOf(ParamKey.ReturnUrl, ParamKey.AddinName, ParamKey.Overlay, ParamKey.FleetId, ParamKey.LaunchOnHeartBeat, ParamKey.LaunchOnSiteEntry)
                .map { params.values[it] },
        )
        // A deep link without a wheels-in-motion value leaves the key out instead of defaulting
        // it, unlike the broadcast below.
        assertFalse(ParamKey.WheelsInMotion in params.values)
    }

    @Test
    fun `broadcast extras are read with defaults, the partner's package and the legacy vin and pending intent`() {
        // Only the legacy VIN extra is present, so it supplies the vin; with no package extra,
        // partner 0's own package is used.
        val samsara = TspIntegrationIntentParams.parseIntent(context, broadcast(0, "VIN" to "1XKLEGACY", "IgnitionState" to 2))
        assertEquals("1XKLEGACY", samsara.vin)
        assertEquals("com.samsara.driver", samsara.packageName)
        // FleetId not sent reads null, WheelsInMotion not sent defaults to true, and IgnitionState
        // 2 maps to OFF.
        assertEquals(listOf(null, true, TspIgnitionState.OFF), listOf(ParamKey.FleetId, ParamKey.WheelsInMotion, ParamKey.IgnitionState).map { samsara.values[it] })

        val pendingIntent = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        val given = TspIntegrationIntentParams.parseIntent(
            context,
            broadcast(0, "KEY_VIN" to "1XKNEW", "VIN" to "1XKLEGACY", "KEY_PACKAGE_NAME" to "com.fleet.eld", "KEY_FLEET_ID" to 0, "PendingIntent" to pendingIntent),
        )
        // KEY_VIN wins over the legacy VIN, KEY_PACKAGE_NAME replaces the partner's package, and a
        // fleet id of 0 is kept instead of being treated as missing.
        assertEquals(listOf("1XKNEW", "com.fleet.eld", 0), listOf(given.vin, given.packageName, given.values[ParamKey.FleetId]))
        assertSame(pendingIntent, given.values[ParamKey.PendingIntentKey])

        // The text "null" as vin parses to a null vin.
        assertEquals(null, TspIntegrationIntentParams.parseIntent(context, broadcast(0, "VIN" to "null")).vin)
    }

    @Test
    fun `an opencab launch takes package and vin from the partner's provider and counts as wheels in motion`() {
        val info = ProviderInfo().apply { authority = "com.fleet.eld.org.elvano.vehicleinformation"; packageName = "com.fleet.eld"; name = "P" }
        // Installs a fake package whose provider sits at the authority queried for partner 2; the
        // provider class from OpenCabIntegrationUtilTest answers with the vin.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.fleet.eld"; providers = arrayOf(info) })
        Robolectric.buildContentProvider(OpenCabIntegrationUtilTest.VehicleInfoProvider::class.java).create(info)

        val params = TspIntegrationIntentParams.parseIntent(context, broadcast(2, "WheelsInMotion" to false, "KEY_VIN" to "OLD"))
        // The provider's vin replaces the KEY_VIN extra, and wheels in motion reads true though
        // false was sent.
        assertEquals(listOf("1XKAD49X0CJ123456", "com.fleet.eld", true), listOf(params.vin, params.packageName, params.values[ParamKey.WheelsInMotion]))
    }

    @Test
    fun `the partner id picks the provider, a missing one means a generic launch`() {
        assertEquals(TSPProviders.OMNITRACS, TspIntegrationIntentParams.getProviderFromIntent(broadcast(1)))
        // An intent without an IntegrationPartner extra means a generic launch, while the unknown
        // id 42 maps to NONE.
        assertEquals(TSPProviders.GENERIC_LAUNCH_INTENT_TSP, TspIntegrationIntentParams.getProviderFromIntent(Intent()))
        assertEquals(TSPProviders.NONE, TspIntegrationIntentParams.getProviderFromIntent(broadcast(42)))
    }
}
