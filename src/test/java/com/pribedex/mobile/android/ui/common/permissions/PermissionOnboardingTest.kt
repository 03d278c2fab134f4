/*
 * Drives a signed-in app through two permission prompts under Robolectric. Each "Allow" must start
 * exactly one system settings intent, and a pause then resume of the activity stands in for the
 * user coming back from that settings page. The shadow application both records the started
 * intents and grants permissions, while ShadowSettings sets the draw-over flag. The location
 * prompt must survive a return with nothing granted, and the draw-over prompt appears only after
 * the location grant.
 */
package com.pribedex.mobile.android.ui.common.permissions

import android.Manifest
import android.content.Intent
import android.provider.Settings
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * After sign-in a BYOD user is asked for location, then for drawing over other apps; "Allow" opens the system
 * settings page, and each prompt closes once the user comes back with the permission granted there (not before).
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class PermissionOnboardingTest {
    @Test
    fun `location then draw-over prompts close once granted in system settings`() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the shadow application's queue of started intents: nextStartedActivity gives null
        // once the queue is empty, which ends the sequence, so each call returns only the actions
        // started since the previous call.
        fun started(): List<String?> = generateSequence { app.nextStartedActivity }.map(Intent::getAction).toList()
        val controller = Ui.launch()
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        Ui.waitFor(text = "Allow location access")
        // Throws away the intents started during launch and sign-in, so the check after "Allow"
        // sees only the intent that click starts.
        started()

        Ui.clickExact("Allow")
        assertEquals(listOf(Settings.ACTION_APPLICATION_DETAILS_SETTINGS), started())
        // Returning without granting anything: the location prompt must still be shown after the
        // resume.
        controller.pause().resume()
        Ui.idle()
        assertNotNull(Ui.find(text = "Allow location access"))

        // All three location permissions are granted before the next resume, so the check made on
        // return finds them granted.
        app.grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        controller.pause().resume()
        Ui.waitFor(text = "Allow PrePass to display over other apps")
        // The location prompt must be gone, not merely hidden behind the draw-over prompt.
        assertEquals(null, Ui.find(text = "Allow location access"))

        Ui.clickExact("Allow access")
        assertEquals(listOf(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), started())
        // Makes Settings.canDrawOverlays report true for the resume that follows.
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        Ui.waitUntil("the draw-over prompt to close") { Ui.find(text = "display over other apps") == null }
        // With both prompts closed, the bottom navigation is reachable.
        assertNotNull(Ui.find(tag = "_bottom_navigation_App settings"))
    }
}
