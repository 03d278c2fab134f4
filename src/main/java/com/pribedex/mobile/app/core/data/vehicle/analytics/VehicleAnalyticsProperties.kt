/*
 * Declares the analytics properties for vehicle data; the status property reports a fetch status
 * string under the fixed name vehicle_fetch_status.
 */
package com.pribedex.mobile.app.core.data.vehicle.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty

sealed class VehicleAnalyticsProperties<T>(name: String, value: T) : AnalyticsProperty<T>(name, value) {
    data class VehicleAnalyticStatusProperty(val status: String) : VehicleAnalyticsProperties<String>("vehicle_fetch_status", status)
}
