/*
 * Lifecycle navigator analytics events. ForegroundTspApp passes name "foreground_tsp_app", code 6
 * and flag false to AnalyticsEvent.
 */
package com.pribedex.mobile.app.core.lifecycle.navigator.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

sealed class LifecycleNavigatorAnalyticsEvent(name: String, code: Int, flag: Boolean) :
    AnalyticsEvent(name, code, flag) {
    data object ForegroundTspApp : LifecycleNavigatorAnalyticsEvent("foreground_tsp_app", 6, false)
}
