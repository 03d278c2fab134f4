/*
 * Declares a single geofencing error, reported through AnalyticsError under the name
 * geofence_error.
 */
package com.pribedex.mobile.app.feature.drive.analytics

import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError

sealed class GeofencingAnalyticsError(name: String) : AnalyticsError(name) {
    data object GeofencingError : GeofencingAnalyticsError(name = "geofence_error")
}
