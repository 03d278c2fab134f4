package com.pribedex.mobile.app.core.data.alert.remote

import com.pribedex.mobile.app.core.data.alert.remote.dtos.AlertsInRangeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AlertApiService {
    /**
     * Alerts within [radiusInMiles] of the point; a null [alertTypeId] is left out of the query.
     * The raw Response is returned, so a non-2xx status does not throw.
     */
    @GET("api/alert/v2/alertsinrange")
    suspend fun getAlertsInRange(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radiusInMiles") radiusInMiles: Double,
        @Query("alertTypeId") alertTypeId: String?,
    ): Response<List<AlertsInRangeResponse>>
}
