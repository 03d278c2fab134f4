/*
 * Declares one analytics event, keyed "alert_types_synced", passing level 4 and flag false to
 * AnalyticsEvent.
 */
package com.pribedex.mobile.app.core.data.alertType.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

sealed class AlertTypeAnalyticsEvents(key: String, level: Int, flag: Boolean) : AnalyticsEvent(key, level, flag) {
    data object AlertTypeSynced : AlertTypeAnalyticsEvents("alert_types_synced", 4, false)
}
