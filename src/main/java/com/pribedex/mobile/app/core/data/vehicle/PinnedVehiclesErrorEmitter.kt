/*
 * Runs a caller-supplied error handler for a failed pinned-vehicle flow inside an Arrow either
 * block. The handler gets a FlowCollectorRaise that pairs the raise scope with this collector.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either<VehicleRepositoryError, List<Vehicle>>>.emitPinnedVehiclesError(
    handler: suspend FlowCollectorRaise<VehicleRepositoryError, List<Vehicle>>.(Throwable) -> Unit,
    cause: Throwable,
) {
    val result = either<VehicleRepositoryError, Unit> {
        val collectorRaise = FlowCollectorRaise(this, this@emitPinnedVehiclesError)
        collectorRaise.handler(cause)
    }
    // If the handler raised instead of returning normally, its error is emitted as a single Left
    // rather than thrown.
    if (result is Either.Left) {
        emitLeft(result.value)
    }
}
