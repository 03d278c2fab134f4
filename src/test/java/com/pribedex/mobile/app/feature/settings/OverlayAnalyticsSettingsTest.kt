package com.pribedex.mobile.app.feature.settings

import android.provider.Settings
import androidx.compose.ui.state.ToggleableState
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * The user switches on "show the alert on top of other apps"; without the draw-over permission the app asks for
 * it first (system settings), and once it is granted the switch turns the setting on, and off again.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class OverlayAnalyticsSettingsTest {
    @Test
    fun `the overlay setting asks for draw-over first, then switches on and off`() {
        val controller = Ui.launch()
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        Ui.click(text = "No, don")
        Ui.click(text = "Not now")
        Ui.click(tag = "_bottom_navigation_App settings")
        assertEquals(ToggleableState.Off, Ui.switchState(OVERLAY))

        Ui.switch(OVERLAY)
        Ui.clickExact("Allow access")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, generateSequence { app.nextStartedActivity }.last().action)
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        Ui.waitUntil("the draw-over prompt to close") { Ui.find(text = "display over other apps") == null }

        Ui.switch(OVERLAY)
        assertEquals(ToggleableState.On, Ui.switchState(OVERLAY))
        assertEquals(ToggleableState.On, Ui.switchState("Alerts"))
        Ui.switch(OVERLAY)
        assertEquals(ToggleableState.Off, Ui.switchState(OVERLAY))
    }

    private companion object {
        const val OVERLAY = "Show VIP/PrePass Alert on top of other apps"
    }
}
