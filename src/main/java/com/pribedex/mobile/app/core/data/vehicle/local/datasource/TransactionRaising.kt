package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

/**
 * Runs a [block] under the [Either] DSL, catching thrown exceptions and wrapping them within [VehicleRepositoryError].
 *
 * [VehicleRepositoryError.VehicleCommonError] raises the wrapped [Throwable].
 *
 * @param block Transaction block to execute
 */
internal suspend inline fun DefaultVehicleLocalDataSource.transaction(
    crossinline block: suspend Raise<VehicleRepositoryError>.() -> Unit,
): Either<VehicleRepositoryError, Unit> = either {
    try {
        block(this)
    } catch (throwable: Throwable) {
        // Cancellation counts as fatal and is rethrown, which keeps coroutine cancellation and
        // raise calls from the block intact; other exceptions become VehicleCommonError.
        throwable.nonFatalOrThrow() // Propagate fatal exception
        raise(VehicleRepositoryError.VehicleCommonError(throwable.fromThrowable()))
    }
}
