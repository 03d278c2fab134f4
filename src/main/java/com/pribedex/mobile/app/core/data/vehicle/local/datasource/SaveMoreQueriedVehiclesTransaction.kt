/*
 * Wraps a caller's block in transactionLock.lock and saveMoreQueriedVehiclesRaise, and returns the
 * resulting Either, so thrown non-fatal exceptions come back as VehicleCommonError.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

internal suspend fun DefaultVehicleLocalDataSource.saveMoreQueriedVehiclesTransaction(
  block: suspend Raise<VehicleRepositoryError>.() -> Unit
): Either<VehicleRepositoryError, Unit> {
  return transactionLock.lock { saveMoreQueriedVehiclesRaise(block) }
}
