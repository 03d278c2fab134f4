/*
 * Looks up the ids of placed BypassWidget instances through the system widget manager.
 */
package com.pribedex.mobile.app.core.widget.usecase

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.pribedex.mobile.app.instinct.widget.BypassWidget
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GetActiveWidgetIdsUseCase @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val appWidgetManager: AppWidgetManager
) {
    /**
     * Any exception from the lookup yields an empty array, which makes DefaultWidgetManager skip
     * its broadcast.
     */
    fun invoke(): IntArray = runCatching {
        appWidgetManager.getAppWidgetIds(ComponentName(context, BypassWidget::class.java))
    }.getOrDefault(intArrayOf())
}
