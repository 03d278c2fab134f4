/*
 * Declares the widget operations: show a site name or an alert, each with a drawable image, or
 * refresh.
 */
package com.pribedex.mobile.app.core.widget

import androidx.annotation.DrawableRes

interface WidgetManager {
    fun showSiteName(
        @DrawableRes imageResourceId: Int,
        siteName: String
    )

    fun showAlert(
        @DrawableRes imageResourceId: Int,
        alertTitle: String,
        alertDescription: String,
    )

    fun updateWidgets()
}
