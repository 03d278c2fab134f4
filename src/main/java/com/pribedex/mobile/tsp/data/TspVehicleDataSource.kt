/*
 * Declares a stream of vehicle status readings, with failures delivered as Left values.
 */
package com.pribedex.mobile.tsp.data

import arrow.core.Either
import com.pribedex.mobile.tsp.models.VehicleStatus
import kotlinx.coroutines.flow.Flow

interface TspVehicleDataSource {
    val vehicleData: Flow<Either<Throwable, VehicleStatus>>
}
