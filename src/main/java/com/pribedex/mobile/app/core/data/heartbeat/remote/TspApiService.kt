/*
 * Retrofit declaration of the heartbeat POST: vin fills the path placeholder, no body is sent, and
 * failures come back as CallError.
 */
package com.pribedex.mobile.app.core.data.heartbeat.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.heartbeat.remote.dtos.ApiTspHeartbeatResponse
import retrofit2.http.POST
import retrofit2.http.Path

interface TspApiService {
    @POST("api/tsp/v2/tspheartbeat/GEOTAB/{vin}")
    suspend fun postTspHeartbeat(@Path("vin") vin: String): Either<CallError, ApiTspHeartbeatResponse>
}
