/*
 * Location analytics errors. LocationSourceError is reported under the name
 * "gps_location_source_error".
 */
package com.pribedex.mobile.app.core.location.common.analytics

import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError

sealed class CommonLocationAnalyticsError(name: String) : AnalyticsError(name) {
    data object LocationSourceError :
        CommonLocationAnalyticsError("gps_location_source_error")
}
