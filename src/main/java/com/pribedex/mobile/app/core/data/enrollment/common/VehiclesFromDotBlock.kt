/*
 * Loads the vehicles that match a filter value from the remote data source and maps them into
 * enrollment vehicles, raising an EnrollmentError for any HTTP outcome it cannot use. The request
 * runs on the repository's dispatcher after the network monitor check. The raw HTTP status then
 * selects between mapping the items, returning an empty list or raising an error.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.files.FileDetails
import java.util.Date
import kotlinx.coroutines.withContext

internal class VehiclesFromDotBlock(
    private val repository: DefaultEnrollmentRepository,
    private val filter: String,
    private val isArchived: Boolean,
    private val page: Int?,
    private val pageSize: Int?,
) {
    /**
     * Runs with the caller's Raise as receiver, so each raise below ends the caller's either block
     * instead of returning a list.
     */
    suspend operator fun invoke(raise: Raise<EnrollmentError>): List<EnrollmentVehicle> = raise.run {
        RemoteDataSourceUtils.awaitHasInternet(repository.networkMonitor)
        val response = withContext(repository.dispatcher) {
            repository.remoteDataSource.getExternalVehicles(
                dotNumber = filter,
                interstate = isArchived,
                pageNumber = page,
                pageSize = pageSize,
            )
        }

        val rawResponse = response.raw()
        val body = response.body()

        val vehicles =
            if (rawResponse.isSuccessful) when (rawResponse.code) {
                // A missing body, data or items list also gives an empty list. A null IRP number
                // or model becomes an empty string, the registration and cab card files stay
                // empty, and createdAt is set to the time of mapping.
                200 -> body?.data?.items?.map { vehicle ->
                    EnrollmentVehicle(
                        vin = vehicle.vin,
                        vehicleId = vehicle.vehicleNumber,
                        declaredWeight = vehicle.vehicleWeight,
                        plate = vehicle.plateNumber,
                        state = vehicle.plateState,
                        irpNumber = vehicle.irpNumber ?: "",
                        irpState = vehicle.irpState,
                        irpExpirationDate = vehicle.irpExp.value,
                        make = vehicle.make,
                        model = vehicle.model ?: "",
                        manuallyAdded = false,
                        registration = FileDetails.EMPTY,
                        registrationExpirationDate = null,
                        cabCard = FileDetails.EMPTY,
                        plateAlreadyExists = vehicle.plateAlreadyExists,
                        createdAt = Date(),
                    )
                } ?: emptyList()

                204 -> emptyList()

                else -> raise(
                    EnrollmentError.EnrollmentCommonError(
                        CommonError.HttpError(rawResponse.code, rawResponse.message, "")
                    )
                )
            }
            else raise(
                EnrollmentError.EnrollmentCommonError(
                    CommonError.HttpError(
                        rawResponse.code,
                        rawResponse.message,
                        body.toString()
                    )
                )
            )

        return@run vehicles
    }
}
