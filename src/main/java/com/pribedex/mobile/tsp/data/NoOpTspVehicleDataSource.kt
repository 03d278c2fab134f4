/*
 * Provides a vehicle-data stream that always fails: each collector gets one Left carrying an
 * explanatory Throwable, and then the flow completes.
 */
package com.pribedex.mobile.tsp.data

import arrow.core.Either
import com.pribedex.mobile.tsp.models.VehicleStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class NoOpTspVehicleDataSource : TspVehicleDataSource {
    override val vehicleData: Flow<Either<Throwable, VehicleStatus>> =
        flowOf(
            Either.Left(
                Throwable(
                    message = "NoOpTspVehicleDataSource does not provide vehicle data"
                ),
            ),
        )
}
