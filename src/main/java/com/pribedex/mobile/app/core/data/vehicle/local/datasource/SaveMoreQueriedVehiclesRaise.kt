/*
 * Runs a save block inside Arrow's either builder, so an error it raises comes back as Left and a
 * normal finish comes back as Right(Unit).
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

internal suspend fun saveMoreQueriedVehiclesRaise(
  block: suspend Raise<VehicleRepositoryError>.() -> Unit
): Either<VehicleRepositoryError, Unit> {
  return either {
    try {
      // nonFatalOrThrow treats cancellation as fatal, so a raise from this block is rethrown past
      // the catch and is not remapped.
      block()
    } catch (t: Throwable) {
      // Fatal throwables are rethrown; others become a common vehicle error.
      t.nonFatalOrThrow()
      raise(VehicleRepositoryError.VehicleCommonError(t.fromThrowable()))
    }
  }
}
