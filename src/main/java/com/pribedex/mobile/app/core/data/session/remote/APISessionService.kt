/*
 * Declares the Retrofit call that posts a vehicle's VIN and provider name and yields either a
 * CallError or the issued access token.
 */
package com.pribedex.mobile.app.core.data.session.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.session.remote.dtos.APITspInfo
import com.pribedex.mobile.app.core.data.session.remote.dtos.APITspToken
import retrofit2.http.Body
import retrofit2.http.POST

interface APISessionService {

    @POST("api/TSPVinAuth/v2/auth")
    suspend fun authenticate(
        @Body tspInfo: APITspInfo
    ): Either<CallError, APITspToken>
}
