/*
 * Runs a Raise block inside an either builder. A non-fatal exception becomes a VehicleCommonError
 * Left, and an error raised by the block becomes the Left as it is.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

internal suspend fun saveSelectedVehicleRaise(
    block: suspend Raise<VehicleRepositoryError>.() -> Unit,
): Either<VehicleRepositoryError, Unit> = either {
    try {
        block()
    } catch (throwable: Throwable) {
        // Rethrows fatal throwables, which in Arrow include cancellation. A raise inside block
        // therefore still reaches the either builder and is not wrapped again.
        throwable.nonFatalOrThrow()
        raise(VehicleRepositoryError.VehicleCommonError(throwable.fromThrowable()))
    }
}
