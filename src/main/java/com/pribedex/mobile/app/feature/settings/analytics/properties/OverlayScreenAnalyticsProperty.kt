/*
 * Defines the analytics properties reported for overlay screen events. Each nested data class
 * fixes one property name and passes its constructor value unchanged to AnalyticsProperty.
 */
package com.pribedex.mobile.app.feature.settings.analytics.properties

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty

abstract class OverlayScreenAnalyticsProperty<T>(propertyName: String, value: T) : AnalyticsProperty<T>(propertyName, value) {
    data class HasPermissionProperty(val hasPermission: Boolean) : OverlayScreenAnalyticsProperty<Boolean>(
        propertyName = "has_permission",
        value = hasPermission
    )

    /**
     * The value is nullable, so an absent earlier value is reported as null.
     */
    data class PreviousValueProperty(val previousValue: Boolean?) : OverlayScreenAnalyticsProperty<Boolean?>(
        propertyName = "previous_value",
        value = previousValue
    )

    data class SettingEnabledProperty(val settingEnabled: Boolean) : OverlayScreenAnalyticsProperty<Boolean>(
        propertyName = "setting_enabled",
        value = settingEnabled
    )

    /**
     * Defaults to true, so constructing it with no argument reports true.
     */
    data class IsExplicitUserActionProperty(val isExplicitUserAction: Boolean = true) : OverlayScreenAnalyticsProperty<Boolean>(
        propertyName = "is_explicit_user_action",
        value = isExplicitUserAction
    )
}
