/*
 * Typed analytics properties for TSP; TspId pairs the fixed key "tsp_id" with a possibly null id.
 */
package com.pribedex.mobile.app.core.domain.tsp.models

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty

sealed class TspAnalyticsProperty<T>(name: String, data: T) :
    AnalyticsProperty<T>(name, data) {
    data class TspId(val tspId: String?) :
        TspAnalyticsProperty<String?>(name = "tsp_id", data = tspId)
}
