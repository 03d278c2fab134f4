/*
 * Adapts a flow of Either<VehicleRepositoryError, Unit> to the pinned-vehicle raise collector.
 * Successful Units are dropped, and only errors are forwarded through emitLeft.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal class GetPinnedVehiclesCollector(
    private val raise: FlowCollectorRaise<VehicleRepositoryError, List<DBVehicle>>
) : FlowCollector<Either<VehicleRepositoryError, Unit>> {

    /**
     * Each value is handled in arrival order and suspends until any error has been forwarded.
     */
    override suspend fun emit(value: Either<VehicleRepositoryError, Unit>) {
        handleEither(value)
    }

    /**
     * A Right carries no data, so nothing reaches the downstream list collector for it.
     */
    suspend fun handleEither(either: Either<VehicleRepositoryError, Unit>) {
        when (either) {
            is Either.Right -> Unit
            is Either.Left -> raise.emitLeft(either.value)
        }
    }
}
