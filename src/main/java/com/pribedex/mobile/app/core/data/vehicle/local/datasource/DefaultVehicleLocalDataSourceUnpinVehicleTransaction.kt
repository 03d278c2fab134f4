/*
 * Hands the given unpin block to the data source's transactionLock.lock and returns the Either
 * that call yields.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

suspend fun DefaultVehicleLocalDataSource.unpinVehicleTransaction(
    block: suspend () -> Either<VehicleRepositoryError, Unit>
): Either<VehicleRepositoryError, Unit> = transactionLock.lock(block)
