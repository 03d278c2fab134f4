/*
 * Declares the Retrofit GET call for the user role, returning an Either of CallError or the parsed
 * UserRoleResponse.
 */
package com.pribedex.mobile.android.data.remote.apiservice.domain

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.android.data.models.remote.UserRoleResponse
import retrofit2.http.GET

interface AuthorizationApiService {
    @GET("api/authorization/v2/userrole")
    suspend fun getUserRole(): Either<CallError, UserRoleResponse>
}
