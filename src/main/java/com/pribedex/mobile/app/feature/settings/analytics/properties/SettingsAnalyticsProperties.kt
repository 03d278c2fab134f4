/*
 * Holds settings analytics properties. The type bound T : Any means their values can never be
 * null.
 */
package com.pribedex.mobile.app.feature.settings.analytics.properties

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty

abstract class SettingsAnalyticsProperties<T : Any>(propertyName: String, value: T) : AnalyticsProperty<T>(propertyName, value) {

    /**
     * Maps the boolean to a string. For example, TollStateProperty(false) reports toll_state =
     * "disabled".
     */
    data class TollStateProperty(val newState: Boolean) : SettingsAnalyticsProperties<String>(
        propertyName = "toll_state",
        value = if (newState) "enabled" else "disabled",
    )
}
