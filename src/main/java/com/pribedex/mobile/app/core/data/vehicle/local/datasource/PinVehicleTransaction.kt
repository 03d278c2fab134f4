package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

internal suspend fun DefaultVehicleLocalDataSource.pinVehicleTransaction(
  block: suspend Raise<VehicleRepositoryError>.() -> Unit
): Either<VehicleRepositoryError, Unit> {
  // Runs the block through transaction inside transactionLock.lock. Failures come back as the
  // returned Either instead of being thrown; non-fatal exceptions become a VehicleCommonError.
  return transactionLock.lock { transaction { block() } }
}
