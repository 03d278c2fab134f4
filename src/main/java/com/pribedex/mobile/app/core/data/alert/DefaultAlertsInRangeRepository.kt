/*
 * Fetches alerts around a point from AlertApiService and maps each item to an Alert using the
 * caller's type filters. Success and HTTP failure are each reported through AnalyticsHelper. Any
 * failure other than cancellation ends in an empty list, so callers get the same result for no
 * alerts and a failed request.
 */
package com.pribedex.mobile.app.core.data.alert

import arrow.retrofit.adapter.either.networkhandling.HttpError
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.alert.mappers.toAlert
import com.pribedex.mobile.app.core.data.alert.remote.AlertApiService
import com.pribedex.mobile.app.core.data.util.extensions.logCallError
import com.pribedex.mobile.app.core.domain.alert.AlertsInRangeRepository
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsError
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class DefaultAlertsInRangeRepository @Inject constructor(
        private val alertApiService: AlertApiService,
        private val analyticsHelper: AnalyticsHelper,
) : AlertsInRangeRepository {
    /**
     * locationFilters is never sent to the server and only reaches toAlert for each item;
     * alertTypeId, possibly null, is passed straight to the API call.
     */
    override suspend fun fetchAlertsInRange(
            latitude: Double,
            longitude: Double,
            radiusInMiles: Double,
            locationFilters: List<AlertType>,
            alertTypeId: String?
    ): List<Alert> {
        return try {
            val result = alertApiService.getAlertsInRange(
                latitude = latitude,
                longitude = longitude,
                radiusInMiles = radiusInMiles,
                alertTypeId = alertTypeId
            )

            if(result.isSuccessful) {
                analyticsHelper.logEvent(CommonAnalyticsEvent.AlertsInRangeFetchSuccessful)
            } else {
                // Status, message and error body text, or "" without an error body, are wrapped in
                // an HttpError for logging; string() consumes the error body.
                analyticsHelper.logCallError(
                    CommonAnalyticsError.AlertsInRangeFetchError,
                    HttpError(
                        result.code(),
                        result.message(),
                        result.errorBody()?.string() ?: ""
                    )
                )
            }

            // A missing body yields an empty list, which covers non-2xx responses because Retrofit
            // leaves body() null for them.
            result.body()?.map {
                it.toAlert(locationFilters)
            } ?: emptyList()
        } catch (cancellation: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being logged as a fetch
            // error by the catch-all below.
            throw cancellation
        } catch (throwable: Throwable) {
            // Every other Throwable thrown by the call or the mapping is logged here rather than
            // rethrown.
            analyticsHelper.logError(CommonAnalyticsError.AlertsInRangeFetchError, throwable)
            emptyList()
        }
    }
}
