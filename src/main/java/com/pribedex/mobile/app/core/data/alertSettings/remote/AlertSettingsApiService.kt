/*
 * Retrofit endpoint that fetches one account's alert settings. The account number fills the URL
 * path, and network or HTTP failures come back as a CallError Left instead of being thrown.
 */
package com.pribedex.mobile.app.core.data.alertSettings.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.alertSettings.remote.dtos.AlertSettingsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface AlertSettingsApiService {
    @GET("api/alert/v2/settings/{accountNumber}")
    suspend fun fetchAlertSettings(
        @Path("accountNumber") accountNumber: Int,
    ): Either<CallError, List<AlertSettingsResponse>>
}
