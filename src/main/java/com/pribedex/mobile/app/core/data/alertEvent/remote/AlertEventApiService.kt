/*
 * Retrofit endpoint that posts one alert event as a JSON body and returns arrow's Either instead
 * of throwing.
 */
package com.pribedex.mobile.app.core.data.alertEvent.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError

import com.pribedex.mobile.app.core.data.alertEvent.remote.dtos.APIAlertEvent

import retrofit2.http.Body
import retrofit2.http.POST

interface AlertEventApiService {

    /**
     * Left carries a CallError; Right carries the response body, typed Any.
     */
    @POST("api/alert/v2/alertevent")
    suspend fun postAlertEvent(@Body body: APIAlertEvent): Either<CallError, Any>

}
