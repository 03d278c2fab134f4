/*
 * Builds a cold flow of the selected vehicle id for one UUID by observing the DAO query. Each
 * emitted id is wrapped in an Either.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.util.UUID

internal fun DefaultVehicleLocalDataSource.selectedVehicleIdFlow(uuid: UUID): Flow<Either<VehicleRepositoryError, VehicleId?>> = flow {
    // The DAO query is made only when the flow is collected, so each collector starts its own
    // observation.
    val observedFlow: Flow<VehicleId?> = vehicleDao.getSelectedVehicleId(uuid)
    val vehicleIdFlow: Flow<Either<VehicleRepositoryError, VehicleId?>> =
        observedFlow.map {
            // No raise is called inside this block, so every element comes out as a Right.
            either {
                // A null row or a null inner value both give null. Otherwise, the raw value is
                // copied into a new VehicleId.
                it?.value?.let { value -> VehicleId(value) }
            }
        }
    emitAll(vehicleIdFlow)
}
