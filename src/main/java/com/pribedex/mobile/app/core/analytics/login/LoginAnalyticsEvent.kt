/*
 * Closed set of login analytics events, each a singleton data object that passes a fixed name to
 * AnalyticsEvent. All four share event type 4 and logEvent true, so they differ only by name.
 */
package com.pribedex.mobile.app.core.analytics.login

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

sealed class LoginAnalyticsEvent(
    name: String,
    eventType: Int,
    logEvent: Boolean,
) : AnalyticsEvent(
    name,eventType, logEvent
) {

    data object FailedLogin :
        LoginAnalyticsEvent("failed_login", 4, true)

    data object TspLogin :
        LoginAnalyticsEvent("tsp_login", 4, true)

    data object SuccessfulLogin :
        LoginAnalyticsEvent("successful_login", 4, true)

    data object TspLoginFailed :
        LoginAnalyticsEvent("tsp_login_failed", 4, true)

}
