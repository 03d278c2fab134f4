/*
 * Runs a repository write block on the repository's scheduler inside an either scope, so the
 * result is Left on failure and Right(Unit) on success.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.withContext

private suspend inline fun DefaultVehicleRepository.importantCrud(
    crossinline block: suspend Raise<VehicleRepositoryError>.() -> Unit
): Either<VehicleRepositoryError, Unit> =
    withContext(scheduler) {
        either {
            try {
                block(this)
            } catch (e: Throwable) {
                // Fatal throwables and cancellations are rethrown; in Arrow this includes the
                // signal behind raise, so errors the block raises stay as they are.
                e.nonFatalOrThrow()
                raise(
                    VehicleRepositoryError.VehicleCommonError(fromThrowable(e))
                )
            }
        }
    }
