/*
 * Retrofit interface for fetching the alert type list; failures come back as a CallError on the
 * Left side of the Either instead of as a list.
 */
package com.pribedex.mobile.app.core.data.alertType.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.alertType.remote.dto.APIAlertType
import retrofit2.http.GET

interface AlertTypeApiService {

    @GET("api/alert/v2.5/types")
    suspend fun getAlertTypes() : Either<CallError, List<APIAlertType>>
}
