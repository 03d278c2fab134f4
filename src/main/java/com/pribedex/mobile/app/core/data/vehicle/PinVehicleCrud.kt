/*
 * Runs the pin-vehicle raise block inside a fresh PinVehicleCrudScope on the repository's
 * scheduler, then returns its typed error or Unit to the suspended caller.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.withContext

internal class PinVehicleCrud internal constructor(
    private val repository: DefaultVehicleRepository,
    private val block: PinVehicleRaiseBlock
) {
    suspend operator fun invoke(): Either<VehicleRepositoryError, Unit> =
        withContext(repository.scheduler) {
            PinVehicleCrudScope(block)()
        }
}
