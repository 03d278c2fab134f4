/*
 * Carries an Int count as an analytics property keyed "alert_type_count"; the sealed parent itself
 * passes two nulls to AnalyticsProperty.
 */
package com.pribedex.mobile.app.core.data.alertType.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty

sealed class AlertTypeAnalyticsProperties<T> : AnalyticsProperty<T>(null, null) {
    data class AlertTypeCountProperty(val alertCount: Int) : AnalyticsProperty<Int>("alert_type_count", alertCount)
}
