/*
 * Places a widget through the shadow AppWidgetManager, then drives the app's DefaultWidgetManager
 * directly and reads the widget's views back. After each call the main looper is idled so queued
 * updates land before the views are read. Each call replaces what the last one showed: the alert
 * hides the site name, and updateWidgets with no content hides all three text views.
 */
package com.pribedex.mobile.app.instinct.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.app.core.widget.DefaultWidgetManager
import com.pribedex.mobile.app.core.widget.usecase.GetActiveWidgetIdsUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The user places the bypass widget on the home screen; while driving, the app's widget manager (as the drive
 * mode notifier calls it) sends the site name and then an alert, and the widget shows them; a dismissal clears it.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class BypassWidgetTest {
    @Test
    fun `the placed widget shows the site entered, then the latest alert, and clears on dismissal`() {
        val context = RuntimeEnvironment.getApplication()
        val system = AppWidgetManager.getInstance(context)
        // Registers a widget instance of BypassWidget with its layout and returns its id; the use
        // case below is given this same system manager.
        val widgetId = shadowOf(system).createWidget(BypassWidget::class.java, R.layout.bypass_widget)
        val widgets = DefaultWidgetManager(context, GetActiveWidgetIdsUseCase(context, system))
        // Returns null for a hidden view instead of its text; the !! requires each id to exist in
        // the widget's view tree.
        fun shown(id: Int): String? = shadowOf(system).getViewFor(widgetId).findViewById<TextView>(id)!!
            .takeIf { it.visibility == View.VISIBLE }?.text?.toString()

        widgets.showSiteName(R.drawable.widget_bg_yellow, "Hillsboro Northbound")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Hillsboro Northbound", shown(R.id.tvSiteName))
        assertEquals(null, shown(R.id.tvAlertTitle))

        // Only the texts are asserted; the background drawables passed here and above are not
        // checked.
        widgets.showAlert(R.drawable.widget_bg_orange, "Low Clearance", "13 ft 6 in")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shown(R.id.tvSiteName))
        assertEquals("Low Clearance", shown(R.id.tvAlertTitle))
        // The alert's second text is shown in the view named as the site name description.
        assertEquals("13 ft 6 in", shown(R.id.tvSiteNameDescription))

        widgets.updateWidgets()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null, null, null), listOf(R.id.tvSiteName, R.id.tvAlertTitle, R.id.tvSiteNameDescription).map(::shown))
    }
}
