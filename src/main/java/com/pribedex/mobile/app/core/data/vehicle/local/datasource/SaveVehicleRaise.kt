/*
 * Wraps a Raise block in an either builder. A thrown non-fatal exception becomes a
 * VehicleCommonError, and a value raised by the block is returned unchanged as the Left.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

internal suspend fun saveVehicleRaise(
    block: suspend Raise<VehicleRepositoryError>.() -> Unit,
): Either<VehicleRepositoryError, Unit> = either {
    try {
        block()
    } catch (throwable: Throwable) {
        // Fatal throwables, including Arrow's cancellation used by raise, are rethrown here, so
        // they are not mapped to VehicleCommonError.
        throwable.nonFatalOrThrow()
        raise(VehicleRepositoryError.VehicleCommonError(throwable.fromThrowable()))
    }
}
