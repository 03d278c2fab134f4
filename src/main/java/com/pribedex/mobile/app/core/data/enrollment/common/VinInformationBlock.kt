/*
 * Fetches decoded VIN details for one VIN and turns failures into EnrollmentVehicleError raises.
 * The repository's invoke operator switches to its dispatcher. lookupVinInformation then builds a
 * VinInformationBlock around the caller's Raise, and the block calls the remote source and copies
 * the response fields into an EnrollmentDecodedVinInformation.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentDecodedVinInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import kotlinx.coroutines.withContext

private class VinInformationBlock(
    private val repository: DefaultEnrollmentRepository,
    private val raise: Raise<EnrollmentVehicleError>,
    private val vin: String
) {
    suspend operator fun invoke(): EnrollmentDecodedVinInformation = raise.run {
        RemoteDataSourceUtils.awaitHasInternet(repository.networkMonitor)

        // A Left from getVinDetails is mapped to a common error and bind raises it, so no result
        // is built; a Right is unwrapped.
        val response = repository.remoteDataSource.getVinDetails(vin = vin).mapLeft {
            EnrollmentVehicleError.EnrollmentVehicleCommonError(fromCallError(it))
        }.bind()

        EnrollmentDecodedVinInformation(
            isValid = response.data.isValid,
            vin = response.data.vinDetails.vin,
            make = response.data.vinDetails.make,
            model = response.data.vinDetails.model,
            modelYear = response.data.vinDetails.modelYear,
            vehicleClass = response.data.vinDetails.vehicleClass,
            vehicleType = response.data.vinDetails.vehicleType,
            country = response.data.vinDetails.country,
            manufacturer = response.data.vinDetails.manufacturer,
            engineType = response.data.vinDetails.engineType,
        )
    }
}

context(raise: Raise<EnrollmentVehicleError>)
/**
 * Lets callers holding a Raise context write repository(vin), and raises inside the block escape
 * through that same context.
 */
internal suspend operator fun DefaultEnrollmentRepository.invoke(vin: String): EnrollmentDecodedVinInformation =
    withContext(dispatcher) { lookupVinInformation(vin) }

context(raise: Raise<EnrollmentVehicleError>)
private suspend fun DefaultEnrollmentRepository.lookupVinInformation(vin: String): EnrollmentDecodedVinInformation =
    VinInformationBlock(this, raise, vin)()
