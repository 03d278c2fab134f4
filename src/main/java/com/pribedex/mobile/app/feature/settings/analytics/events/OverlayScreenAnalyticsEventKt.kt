/*
 * Logs an overlay-screen setting change through the analytics helper, attaching the new value, the
 * prior value, the permission state and an explicit-user-action marker.
 */
package com.pribedex.mobile.app.feature.settings.analytics.events

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.settings.analytics.properties.OverlayScreenAnalyticsProperty

fun AnalyticsHelper.logSettingChanged(
    settingEnabled: Boolean,
    previousValue: Boolean?,
    hasPermission: Boolean,
) {
    // A null previousValue is passed to its property as is rather than being left out.
    logEvent(
        event = OverlayScreenAnalyticsEvent.SettingChanged,
        properties =
            setOf(
                OverlayScreenAnalyticsProperty.SettingEnabledProperty(settingEnabled),
                OverlayScreenAnalyticsProperty.PreviousValueProperty(previousValue),
                OverlayScreenAnalyticsProperty.HasPermissionProperty(hasPermission),
                OverlayScreenAnalyticsProperty.IsExplicitUserActionProperty(),
            ),
    )
}
