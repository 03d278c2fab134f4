/*
 * Retrofit API that fetches a company's enrollment details by the dot value placed in the URL
 * path. It returns either a CallError or the parsed response rather than throwing.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.enrollment.dot.remote.dtos.ApiEnrollmentDotResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface EnrollmentDotApiService {

    /**
     * Sends the header Authorization with the literal value false; Retrofit URL-encodes the {dot}
     * segment by default.
     */
    @GET("enrollment/v1/companies/{dot}")
    @Headers("Authorization: false")
    suspend fun getCompany(@Path("dot") dot: String): Either<CallError, ApiEnrollmentDotResponse>
}
