/*
 * Retrofit declarations for the two enrollment verification endpoints. Both POST to a path keyed
 * by the enrollment id and return an Arrow Either, so a network or HTTP failure comes back as a
 * CallError value rather than a thrown exception.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiCreateEnrollmentVerificationRequest
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiCreateEnrollmentVerificationResponse
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiVerifyEnrollmentVerificationRequest
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiVerifyEnrollmentVerificationResponse
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface EnrollmentVerificationApiService {
    /**
     * Posts the code-check body to the check-code path, and each call carries the literal header
     * Authorization: false.
     */
    @POST("enrollment/v1/{enrollmentId}/verifications/check-code")
    @Headers("Authorization: false")
    suspend fun checkVerificationCode(
        @Path("enrollmentId") enrollmentId: UUID,
        @Body request: ApiVerifyEnrollmentVerificationRequest
    ): Either<CallError, ApiVerifyEnrollmentVerificationResponse>

    /**
     * Asks the server to send a new code to whichever of email or phone is set in the request
     * body.
     */
    @POST("enrollment/v1/{enrollmentId}/verifications/send-code")
    @Headers("Authorization: false")
    suspend fun sendVerificationCode(
        @Path("enrollmentId") enrollmentId: UUID,
        @Body request: ApiCreateEnrollmentVerificationRequest
    ): Either<CallError, ApiCreateEnrollmentVerificationResponse>
}
