package com.pribedex.mobile.app.core.analytics.events

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.analytics.login.LoginAnalyticsEvent
import com.pribedex.mobile.app.core.analytics.login.LoginAnalyticsProperty

/**
 * Logs the result of a login attempt.
 *
 * @param success whether login was successful.
 * @param isTsp whether the login is a TSP login rather than a regular pass user's.
 * @param failureReason failure reason for analytics
 * @param policyType login policy type for analytics
 */
fun AnalyticsHelper.logLoginResult(
    success: Boolean,
    isTsp: Boolean = false,
    failureReason: String? = null,
    policyType: String? = null
) {
    // The TSP flag picks the event family and success picks within it, giving four distinct
    // events.
    val event = when {
        success && isTsp -> LoginAnalyticsEvent.TspLogin
        success -> LoginAnalyticsEvent.SuccessfulLogin
        isTsp -> LoginAnalyticsEvent.TspLoginFailed
        else -> LoginAnalyticsEvent.FailedLogin
    }
    // A null argument adds nothing, so extras may be empty.
    val extras = buildSet<AnalyticsProperty<*>> {
        if (failureReason != null) {
            add(LoginAnalyticsProperty.ReasonParameterProperty(failureReason))
        }
        if (policyType != null) {
            add(LoginAnalyticsProperty.LoginPolicyTypeProperty(policyType))
        }
    }
    // The 5000 ms delay runs inside the scheduled job, using the default Queue strategy.
    logEvent(event, extras, delayDuration = 5000L)
}
