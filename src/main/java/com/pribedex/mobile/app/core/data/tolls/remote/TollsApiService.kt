/*
 * Retrofit interface for the tolls backend. postGpsLocations suspends and returns Arrow's Either,
 * with a CallError on failure and Unit on success. The gzip header is fixed, so callers must
 * supply bytes that are already compressed.
 */
package com.pribedex.mobile.app.core.data.tolls.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import okhttp3.MultipartBody
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface TollsApiService {

    // Uploads a gzip-encoded file of GPS locations
    @Multipart
    @Headers("Content-Encoding: gzip")
    @POST("api/tolls/v2/location/gpslocations")
    suspend fun postGpsLocations(
        @Part filePart: MultipartBody.Part
    ): Either<CallError, Unit>

}
