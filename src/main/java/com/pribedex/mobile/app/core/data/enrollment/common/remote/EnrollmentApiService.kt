/*
 * Declares the enrollment REST calls as Retrofit suspend functions, each tagged with a fixed
 * Authorization header value of true or false. Most calls return an Arrow Either, so a network or
 * HTTP failure arrives as a CallError value instead of a thrown exception. The external and
 * internal vehicle lookups instead return a raw Response, which callers must check for success
 * themselves. The two multipart calls send the JSON command as a part named "command" alongside
 * image parts. The upsert response carries an enrollment UUID, the same type updateFleet takes in
 * its path.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError

import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.ApiUpsertEnrollmentRequest
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.ApiUpsertEnrollmentResponse
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company.CompanyDetailsBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.confirmation.APIEnrollmentReviewBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.fleet.ApiFleetBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.password.ApiPasswordBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment.APIPaymentDetailsBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.importvehicles.APIDOTVehiclesApiResponse
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles.APIVinValidationResponse
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles.AddVehiclesBody

import java.util.UUID

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface EnrollmentApiService {

  /**
   * The recaptcha token is nullable, and Retrofit leaves out a header whose value is null, so
   * passing null sends the request without X-Recaptcha-Token.
   */
  @Headers("Authorization: false")
  @PUT("enrollment/v1/enrollments")
  suspend fun upsertEnrollment(
    @Header("X-Recaptcha-Token") recaptchaToken: String?,
    @Body body: ApiUpsertEnrollmentRequest
  ): Either<CallError, ApiUpsertEnrollmentResponse>

  /**
   * Null page values are dropped from the query string, so a call with only dotNumber and
   * interstate sends no paging parameters and leaves paging to the server.
   */
  @Headers("Authorization: true")
  @GET("enrollment/v1/vehicles/external")
  suspend fun getExternalVehicles(
    @Query("dotNumber") dotNumber: String,
    @Query("interstate") interstate: Boolean,
    @Query("pageNumber") pageNumber: Int? = null,
    @Query("pageSize") pageSize: Int? = null
  ): Response<APIDOTVehiclesApiResponse>

  /**
   * Retrofit skips a null image part, so the request then holds only the command part.
   */
  @Headers("Authorization: true")
  @PUT("enrollment/v1/company")
  @Multipart
  suspend fun updateCompanyDetails(
    @Part("command") body: CompanyDetailsBody,
    @Part image: MultipartBody.Part?,
  ): Either<CallError, Unit>

  @Headers("Authorization: false")
  @PUT("enrollment/v1/{enrollmentId}/fleet")
  suspend fun updateFleet(
    @Path("enrollmentId") enrollmentId:
    UUID,
    @Body
    body: ApiFleetBody
  ): Either<CallError, Any>

  @Headers("Authorization: true")
  @PUT("enrollment/v1/review")
  suspend fun submitReview(
    @Body
    body: APIEnrollmentReviewBody
  ): Either<CallError, Unit>

  @GET("enrollment/v1/vehicles/vin-details")
  @Headers("Authorization: true")
  suspend fun getVinDetails(@Query("vin") vin: String): Either<CallError, APIVinValidationResponse>

  @Headers("Authorization: true")
  @PUT("enrollment/v1/vehicles")
  @Multipart
  suspend fun addVehicles(
    @Part("command") body: AddVehiclesBody,
    @Part image: List<MultipartBody.Part>,
  ): Either<CallError, Unit>

  /**
   * Shares its path with the plate lookup below and differs only in the query key; the Unit body
   * means the answer is read from the status code alone.
   */
  @GET("enrollment/v1/vehicles/internal")
  @Headers("Authorization: true")
  suspend fun getInternalVehicleByVin(@Query("vin") vin: String): Response<Unit>

  @GET("enrollment/v1/vehicles/internal")
  @Headers("Authorization: true")
  suspend fun getInternalVehicleByPlate(
    @Query("plate") statePlate: String
  ): Response<Unit>

  @Headers("Authorization: true")
  @POST("enrollment/v1/payment")
  suspend fun submitPaymentDetails(
    @Body body: APIPaymentDetailsBody
  ): Either<CallError, Unit>

  @Headers("Authorization: false")
  @POST("enrollment/v1/user")
  suspend fun createUser(
    @Body body: ApiPasswordBody
  ): Either<CallError, Unit>

}
