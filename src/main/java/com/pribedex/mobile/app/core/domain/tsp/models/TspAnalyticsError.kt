/*
 * Analytics error objects for TSP failures; each object hands its fixed event name up to
 * AnalyticsError when it is constructed.
 */
package com.pribedex.mobile.app.core.domain.tsp.models

import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError

sealed class TspAnalyticsError(name: String) : AnalyticsError(name) {
    data object TspNoVinError :
        AnalyticsError("tsp_no_vin_error")

    data object TspInterceptorError :
        TspAnalyticsError("tsp_interceptor_error")

    data object TspVehicleSdkError :
        AnalyticsError("tsp_vehicle_sdk_error")
}
