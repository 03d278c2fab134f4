/*
 * Retrofit declaration of the alert-images GET. The Arrow adapter reports failures as a Left
 * CallError instead of throwing.
 */
package com.pribedex.mobile.app.core.data.alertImage.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.alertImage.remote.dtos.APIAlertImage
import retrofit2.http.GET

interface APIAlertImageService {
  @GET("api/alert/v2/alertImages")
  suspend fun getAlertImages(): Either<CallError, List<APIAlertImage>>
}
