/*
 * Declares the Retrofit calls for the v2.5 user API: reading the profile, registering this device
 * and recording a EULA answer. Arrow's adapter returns failures as a Left CallError instead of
 * throwing.
 */
package com.pribedex.mobile.app.core.data.user.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.user.remote.dtos.APIDeviceInfo
import com.pribedex.mobile.app.core.data.user.remote.dtos.APIEulaAcknowledgment
import com.pribedex.mobile.app.core.data.user.remote.dtos.APIUserWithProfileInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface APIUserService {
    @GET("api/user/v2.5/profile")
    suspend fun fetchProfile(): Either<CallError, APIUserWithProfileInfo>

    /**
     * Both POSTs type success as Any, so callers can only branch on Left versus Right, not read a
     * reply.
     */
    @POST("api/user/v2.5/devices")
    suspend fun registerDevice(@Body body: APIDeviceInfo): Either<CallError, Any>

    @POST("api/user/v2.5/eula")
    suspend fun acknowledgeEula(@Body body: APIEulaAcknowledgment): Either<CallError, Any>
}
