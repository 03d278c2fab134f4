/*
 * Renders a home-screen widget from the extras of an APPWIDGET_UPDATE broadcast. onReceive reads
 * an image resource, a site name, and an alert title and description. It resets every view in the
 * layout to a hidden default, then reveals one arrangement: the site name if one is given,
 * otherwise the alert. The finished RemoteViews is sent through the injected AppWidgetManager to
 * the ids returned by the injected use case. Other broadcast actions only reach the base class.
 */
package com.pribedex.mobile.app.instinct.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.pribedex.mobile.app.core.widget.usecase.GetActiveWidgetIdsUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the two lateinit fields below, and they are unset until the base onReceive has run.
 */
@AndroidEntryPoint(AppWidgetProvider::class)
class BypassWidget : Hilt_BypassWidget() {

    @Inject
    lateinit var appWidgetManager: AppWidgetManager

    @Inject
    lateinit var getActiveWidgetIdsUseCase: GetActiveWidgetIdsUseCase

    override fun onReceive(context: Context?, intent: Intent?) {
        // This must run before the injected fields are read, because Hilt injects broadcast
        // receivers inside this call.
        super.onReceive(context, intent)
        // A null context or intent stops here, leaving the widget as it was.
        if (context == null || intent == null) return;

        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val bundle = intent.extras
            // getInt yields 0 for an absent key, and takeIf turns 0 into null, so a missing extra
            // or bundle falls back to yellow; e.g. no extras → 0 → null → widget_bg_yellow.
            val widgetImage =
                bundle?.getInt("com.pribedex.mobile.app.instinct.widget.EXTRA_WIDGET_IMAGE_RESOURCE_ID")
                    .takeIf { it != 0 } ?: R.drawable.widget_bg_yellow
            // Missing strings become empty, and emptiness is what the branches below test for.
            val widgetSiteName =
                bundle?.getString("com.pribedex.mobile.app.instinct.widget.EXTRA_WIDGET_SITE_NAME") ?: ""
            val widgetAlertTitle =
                bundle?.getString("com.pribedex.mobile.app.instinct.widget.EXTRA_WIDGET_ALERT_TITLE") ?: ""
            val widgetAlertDescription =
                bundle?.getString("com.pribedex.mobile.app.instinct.widget.EXTRA_WIDGET_ALERT_DESCRIPTION") ?: ""

            RemoteViews(context.packageName, R.layout.bypass_widget).apply {
                setImageViewResource(R.id.ivContentWidgetImage, widgetImage)
                // Every view first gets a default (main image shown, texts blank and gone), so
                // each branch only reveals what it uses and no earlier content lingers.
                setTextViewText(R.id.tvAlertTitle, "")
                setViewVisibility(R.id.tvAlertTitle, View.GONE)
                setTextViewText(R.id.tvAlertDescription, "")
                setViewVisibility(R.id.tvAlertDescription, View.GONE)
                setViewVisibility(R.id.ivContentWidgetImage, View.VISIBLE)
                setViewVisibility(R.id.clContentAlert, View.GONE)
                setViewVisibility(R.id.ivContentAlert, View.GONE)
                setTextViewText(R.id.tvSiteNameDescription, "")
                setViewVisibility(R.id.tvSiteNameDescription, View.GONE)
                setTextViewText(R.id.tvSiteName, "")
                setViewVisibility(R.id.tvSiteName, View.GONE)

                //handle conditions here
                if (widgetSiteName.isNotEmpty()) {
                    // A non-empty site name wins, and the alert extras are then ignored even when
                    // present.
                    setTextViewText(R.id.tvSiteName, widgetSiteName)
                    setViewVisibility(R.id.tvSiteName, View.VISIBLE)
                } else if (widgetAlertTitle.isNotEmpty()) {
                    setViewVisibility(R.id.tvAlertTitle, View.VISIBLE)
                    setTextViewText(R.id.tvAlertTitle, widgetAlertTitle)

                    // The orange background selects a different alert arrangement, in which the
                    // description moves into the alert container and the main image is hidden.
                    val isWideBgImage = widgetImage == R.drawable.widget_bg_orange
                    // A description without a title is never shown, because this check sits inside
                    // the title branch.
                    if (widgetAlertDescription.isNotEmpty()) {
                        // e.g. title and description set with the orange image:
                        // ivContentWidgetImage goes, and clContentAlert, ivContentAlert and
                        // tvSiteNameDescription appear with the description text.
                        if (isWideBgImage) {
                            setViewVisibility(R.id.ivContentWidgetImage, View.GONE)
                            setViewVisibility(R.id.clContentAlert, View.VISIBLE)
                            setViewVisibility(R.id.ivContentAlert, View.VISIBLE)
                            setViewVisibility(R.id.tvSiteNameDescription, View.VISIBLE)
                            setTextViewText(R.id.tvSiteNameDescription, widgetAlertDescription)
                        } else {
                            // Any other image keeps the main picture and shows the description
                            // under the title.
                            setViewVisibility(R.id.tvAlertDescription, View.VISIBLE)
                            setTextViewText(R.id.tvAlertDescription, widgetAlertDescription)
                        }
                    }
                }

                try {
                    // The same views go to every id from the use case rather than to ids carried
                    // in the intent, and any Throwable from the lookup or the update is caught and
                    // dropped so onReceive returns normally.
                    appWidgetManager.updateAppWidget(
                        getActiveWidgetIdsUseCase.invoke(),
                        this
                    )
                } catch (ex: Throwable) {
                }
            }
        }
    }
}
