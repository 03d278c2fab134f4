package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

// Runs the block in an Either context and maps unexpected exceptions to VehicleCommonError
internal suspend inline fun vehicleCrud(
    crossinline block: suspend Raise<VehicleRepositoryError>.() -> Unit
) = either {
    try {
        block(this)
    } catch (e: Throwable) {
        // Fatal throwables and cancellations are rethrown instead of becoming VehicleCommonError.
        raise(VehicleRepositoryError.VehicleCommonError(fromThrowable(e.nonFatalOrThrow())))
    }
}
