/*
 * Saves an enrollment's vehicles by first waiting for connectivity, then building image parts and
 * submitting the vehicles with those images to the server. The local copy is replaced only when
 * that call succeeds. A failed call is raised as an enrollment common error, so the local store is
 * left as it was.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import com.pribedex.mobile.app.core.domain.files.FileDetails
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun Raise<EnrollmentError>.saveVehicles(
    repository: DefaultEnrollmentRepository,
    vehicles: EnrollmentYourVehicles,
    types: EnrollmentFleetTravelTypes,
) {
    RemoteDataSourceUtils.awaitHasInternet(repository.networkMonitor)
    // For INTERSTATE fleets this takes the cab card, and for INTRASTATE fleets the registration.
    // Vehicles with an empty file, or any other travel type, add no part, so the list can be
    // shorter than the vehicle list.
    val images = vehicles.vehicles.mapNotNull {
        when {
            types == EnrollmentFleetTravelTypes.INTERSTATE && it.cabCard != FileDetails.EMPTY -> it.cabCard.toImagePart()
            types == EnrollmentFleetTravelTypes.INTRASTATE && it.registration != FileDetails.EMPTY -> it.registration.toImagePart()
            else -> null
        }
    }
    withContext(repository.dispatcher) {
        submitVehicles(
            api = repository.remoteDataSource,
            vehicles = vehicles,
            types = types,
            images = images,
        )
    }.mapLeft { error -> EnrollmentError.EnrollmentCommonError(error.fromCallError()) }.bind()
    withContext(repository.dispatcher) {
        repository.localDataSource.replaceVehicles(vehicles = vehicles)
    }
}

private fun FileDetails.toImagePart(): MultipartBody.Part {
    // Falls back to a generic binary media type when the file carries no type.
    val mediaType = type?.value?.toMediaType() ?: "application/octet-stream".toMediaType()
    val body = file.asRequestBody(mediaType)
    return MultipartBody.Part.createFormData(
        name = "images",
        filename = name,
        body = body,
    )
}
