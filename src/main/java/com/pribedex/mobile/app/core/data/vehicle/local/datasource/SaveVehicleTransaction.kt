/*
 * Runs the block inside transactionLock.lock, with saveVehicleRaise turning its failures into the
 * Either result.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

private suspend fun DefaultVehicleLocalDataSource.saveVehicleTransaction(
    block: suspend Raise<VehicleRepositoryError>.() -> Unit,
): Either<VehicleRepositoryError, Unit> = transactionLock.lock {
    saveVehicleRaise {
        block()
    }
}
