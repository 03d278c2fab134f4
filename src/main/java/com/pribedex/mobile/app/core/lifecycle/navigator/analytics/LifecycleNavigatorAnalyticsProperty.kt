/*
 * Typed analytics properties for the lifecycle navigator. TspAppNameProperty pairs the key
 * "tsp_app_name" with the given app name as its value.
 */
package com.pribedex.mobile.app.core.lifecycle.navigator.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty

sealed class LifecycleNavigatorAnalyticsProperty<T>(name: String?, value: Any?) :
    AnalyticsProperty<T>(name, value) {
    data class TspAppNameProperty(val appName: String) :
        LifecycleNavigatorAnalyticsProperty<String>("tsp_app_name", appName)
}
