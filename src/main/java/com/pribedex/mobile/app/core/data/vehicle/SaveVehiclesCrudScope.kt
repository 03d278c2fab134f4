/*
 * Runs a save-vehicles raise block inside an Arrow either scope, so errors it raises and any
 * non-fatal exception it throws both come back as a Left of VehicleRepositoryError.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

internal class SaveVehiclesCrudScope internal constructor(
    private val block: SaveVehiclesRaiseBlock
) {
    // Non-fatal failures of the block are raised as a common vehicle error.
    suspend operator fun invoke(): Either<VehicleRepositoryError, Unit> = either {
        try {
            block(this)
        } catch (e: Throwable) {
            // Fatal errors, cancellation and the raise signal thrown by bind are rethrown here, so
            // an error the block already raised keeps its own value.
            e.nonFatalOrThrow()
            raise(VehicleRepositoryError.VehicleCommonError(e.fromThrowable()))
        }
    }
}
