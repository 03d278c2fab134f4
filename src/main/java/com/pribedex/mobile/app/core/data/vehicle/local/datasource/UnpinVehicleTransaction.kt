/*
 * Runs an unpin block while holding transactionLock and reports the outcome as Either: Left for a
 * raised or caught error, Right(Unit) otherwise.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

// Runs the block under the transaction lock; non-fatal exceptions become a VehicleCommonError.
internal suspend fun DefaultVehicleLocalDataSource.unpinVehicleTransaction(
    block: suspend Raise<VehicleRepositoryError>.() -> Unit
): Either<VehicleRepositoryError, Unit> = transactionLock.lock {
    either {
        try {
            block()
        } catch (e: Throwable) {
            // Anything fatal is rethrown, as is the cancellation-type throwable raise uses, so the
            // block's error reaches either as-is.
            e.nonFatalOrThrow()
            raise(VehicleRepositoryError.VehicleCommonError(fromThrowable(e)))
        }
    }
}
