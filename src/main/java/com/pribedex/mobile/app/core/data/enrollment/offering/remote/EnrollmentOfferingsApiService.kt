/*
 * Declares the Retrofit GET for the enrollment service offerings; through the Arrow Either
 * adapter, a failed call comes back as a CallError value on the left instead of being thrown.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.enrollment.offering.remote.dtos.ApiEnrollmentOfferingsResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface EnrollmentOfferingsApiService {
    @GET("enrollment/v1/service-offerings")
    @Headers("Authorization: false")
    suspend fun fetchServiceOfferings(): Either<CallError, ApiEnrollmentOfferingsResponse>
}
