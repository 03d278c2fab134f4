package com.pribedex.mobile.app.feature.drive

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.app.feature.drive.overlay.ui.OverlayScreenActivity
import com.pribedex.mobile.app.instinct.widget.BypassWidget
import com.pribedex.mobile.app.instinct.widget.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Safety alerts: a truck checked in right after sign-in drives through the carrier's alerts
 * (account 80555: Rest Area switched off, Low Clearance always on). The switched-off one shows nothing and is reported
 * as suppressed; the low bridge shows on the drive screen and is reported as displayed; with another app in front, the
 * next pass opens the alert overlay, and the placed home-screen widget shows the alert.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class SafetyAlertTest {
    @Test
    fun `an alert of a switched-on type is shown, over other apps and on the widget, and a switched-off one is not`() {
        val main = openDriveTab()
        val app = RuntimeEnvironment.getApplication()
        val widgets = AppWidgetManager.getInstance(app)
        val widgetId = shadowOf(widgets).createWidget(BypassWidget::class.java, R.layout.bypass_widget)
        fun widgetAlert() = shadowOf(widgets).getViewFor(widgetId).findViewById<TextView>(R.id.tvAlertTitle)!!.text.toString()
        startDriving()

        drive(31.79, 31.8, 31.81, longitude = -97.101) { status("a3-restarea-west") != null }
        assertEquals("Suppressed", status("a3-restarea-west"))

        drive(32.05, 32.04, 32.03, longitude = -97.115) { Ui.find(tag = "drive_mode_alert_title") != null }
        Ui.waitUntil("the widget to show the alert") { widgetAlert() == "Low bridge on FM 286" }
        drive(32.04, longitude = -97.115) { status("a1-lowclearance-hillsboro") != null }
        assertEquals("Displayed", status("a1-lowclearance-hillsboro"))

        // With another app in front, the next pass opens the overlay: the alerts are fetched again on the way (at 32.1
        // and 32.05), then the truck reaches the bridge, again until the fetched alert is registered.
        main.pause().stop()
        Ui.idle()
        drive(32.1, 32.05, 32.04, longitude = -97.115)
        var overlay: Intent? = null
        drive(32.03, longitude = -97.115) {
            overlay = generateSequence { shadowOf(app).nextStartedActivity }
                .lastOrNull { it.component?.className == OverlayScreenActivity::class.java.name && it.hasExtra("alert") } ?: overlay
            overlay != null
        }
    }

    /** The status ("Displayed" or "Suppressed") of the last event the backend holds for [alertId]; null for none. */
    private fun status(alertId: String): String? {
        val events = JSONArray(Backend.state("alertEvents"))
        return (0 until events.length()).map(events::getJSONObject).lastOrNull { it.optString("alertId") == alertId }?.optString("status")
    }
}
