/*
 * Turns the result of a permission prompt into side effects. It always stores the allowed flag in
 * preferences. It logs an analytics view for an allowed or permanently denied outcome and calls
 * navigateToNext only in those two cases, so a plain denial leaves the user where they are.
 */
package com.pribedex.mobile.android.ui.common.permissions

import com.pribedex.mobile.android.util.AnalyticsUtil
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences

class PermissionCallback(
    private val preferences: LegacyPreferences?,
    private val appAnalytics: AnalyticsHelper,
    private val navigateToNext: () -> Unit
) : (Boolean, Boolean) -> Unit {
    override operator fun invoke(isPushNotificationsAllowed: Boolean, isDeniedPermanently: Boolean) {
        preferences?.setAnalyticsEnabled(isPushNotificationsAllowed)
        // Only move on once the user has either allowed or permanently denied the permission.
        if (isPushNotificationsAllowed || isDeniedPermanently) {
            if (isDeniedPermanently) {
                // A permanent denial wipes all stored preferences. With a null preferences this
                // step and the flag update are skipped.
                preferences?.clearAll()
                AnalyticsUtil.logView(appAnalytics, "draw_over_permission", "Denied")
            }
            if (isPushNotificationsAllowed) AnalyticsUtil.logView(appAnalytics, "draw_over_permission", "Allowed")
            navigateToNext()
        }
    }
}
