/*
 * Declares a sealed tolls analytics error whose single case passes the name
 * "promoting_to_foreground_error" to AnalyticsError.
 */
package com.pribedex.mobile.app.feature.drive.tolls.analytics

import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError

internal sealed class TollsServiceError(name: String) : AnalyticsError(name) {
    data object PromotingToForeground : TollsServiceError("promoting_to_foreground_error")
}
