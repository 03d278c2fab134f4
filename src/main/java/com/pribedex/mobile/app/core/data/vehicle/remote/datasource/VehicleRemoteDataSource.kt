/*
 * Declares the remote vehicle source: a list fetch, a single fetch by VIN, and a flow that repeats
 * that fetch. Every result is an Either whose Left is a VehicleRepositoryError.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicleList
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.Date
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

interface VehicleRemoteDataSource {
    /**
     * The list comes wrapped in a RemoteVehicleList together with the time it was fetched.
     */
    suspend fun fetchVehicles(
        limit: Int,
        offset: Int,
        serviceTypes: List<APIServiceTypes>,
        query: String,
    ): Either<VehicleRepositoryError, RemoteVehicleList>

    /**
     * The Right value carries its own fetched time, which getVehicle's polling interval is
     * measured from.
     */
    suspend fun fetchVehicle(
        vin: String,
        preCleared: Boolean,
    ): Either<VehicleRepositoryError, RemoteVehicle>

    /**
     * Fetches the vehicle again every [duration] while collected; a null duration fetches once.
     */
    fun getVehicle(
        id: String,
        preCleared: Boolean,
        duration: Duration?,
        date: Date?,
    ): Flow<Either<VehicleRepositoryError, RemoteVehicle>>
}
