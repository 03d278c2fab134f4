/*
 * Location analytics events, each passing a name, code and flag to AnalyticsEvent.
 */
package com.pribedex.mobile.app.core.location.common.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

sealed class CommonLocationAnalyticsEvent(
    name: String,
    code: Int,
    flag: Boolean
) : AnalyticsEvent(name, code, flag) {
    /**
     * Both prediction events use code 4 with flag true.
     */
    data object LocationPredictionActive :
        CommonLocationAnalyticsEvent(name = "gps_prediction_active", code = 4, flag = true)

    data object LocationPredictionInactive :
        CommonLocationAnalyticsEvent("gps_prediction_inactive", 4, true)

    /**
     * Same code as the prediction events but flag false. Its name matches
     * CommonLocationAnalyticsError.LocationSourceError, so the two share a name in analytics.
     */
    data object LocationSourceError :
        CommonLocationAnalyticsEvent(name = "gps_location_source_error", 4, flag = false)
}
