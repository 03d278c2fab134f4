/*
 * Pushes content to the home-screen BypassWidget by broadcasting an explicit update intent to it.
 * Both display methods go through one private sender that packs the image, site name and alert
 * text as extras, while the refresh method sends the same action with no extras. Each send first
 * asks the use case for active widget ids and does nothing when none exist.
 */
package com.pribedex.mobile.app.core.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import com.pribedex.mobile.app.core.widget.usecase.GetActiveWidgetIdsUseCase
import com.pribedex.mobile.app.instinct.widget.BypassWidget
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DefaultWidgetManager @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val getActiveWidgetIdsUseCase: GetActiveWidgetIdsUseCase
) : WidgetManager {

    /**
     * Parameters left at their null default are still put as null extras, so showSiteName carries
     * null alert fields and showAlert carries a null site name.
     */
    private fun sendWidgetUpdate(
        @DrawableRes imageResourceId: Int,
        siteName: String? = null,
        alertTitle: String? = null,
        alertDescription: String? = null
    ) {
        val activeWidgetIds = getActiveWidgetIdsUseCase.invoke()
        if (activeWidgetIds.isEmpty()) {
            return
        }
        // The intent names BypassWidget as its component, so the broadcast goes to that receiver
        // only.
        val updateIntent = Intent(context, BypassWidget::class.java)
        updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        updateIntent.putExtra("com.pribedex.mobile.app.instinct.widget.EXTRA_WIDGET_IMAGE_RESOURCE_ID", imageResourceId)
        updateIntent.putExtra("com.pribedex.mobile.app.instinct.widget.EXTRA_WIDGET_SITE_NAME", siteName)
        updateIntent.putExtra("com.pribedex.mobile.app.instinct.widget.EXTRA_WIDGET_ALERT_TITLE", alertTitle)
        updateIntent.putExtra("com.pribedex.mobile.app.instinct.widget.EXTRA_WIDGET_ALERT_DESCRIPTION", alertDescription)
        context.sendBroadcast(updateIntent)
    }

    override fun showSiteName(@DrawableRes imageResourceId: Int, siteName: String) {
        sendWidgetUpdate(imageResourceId = imageResourceId, siteName = siteName)
    }

    override fun showAlert(
        @DrawableRes imageResourceId: Int,
        alertTitle: String,
        alertDescription: String
    ) {
        sendWidgetUpdate(
            imageResourceId = imageResourceId,
            alertTitle = alertTitle,
            alertDescription = alertDescription
        )
    }

    // Asks the active widgets to refresh without passing any new content
    override fun updateWidgets() {
        // Unlike sendWidgetUpdate, this attaches no extras, so the receiver gets only the update
        // action.
        val activeWidgetIds = getActiveWidgetIdsUseCase.invoke()
        if (activeWidgetIds.isEmpty()) {
            return
        }
        val updateIntent = Intent(context, BypassWidget::class.java)
        updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        context.sendBroadcast(updateIntent)
    }
}
