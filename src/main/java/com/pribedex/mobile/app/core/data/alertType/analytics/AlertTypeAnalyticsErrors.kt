/*
 * Defines one analytics error, keyed "alert_types_fetch_error", for a failed fetch of alert types.
 */
package com.pribedex.mobile.app.core.data.alertType.analytics

import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError

sealed class AlertTypeAnalyticsErrors(key: String) : AnalyticsError(key) {
    data object AlertTypesFetchError : AlertTypeAnalyticsErrors("alert_types_fetch_error")
}
