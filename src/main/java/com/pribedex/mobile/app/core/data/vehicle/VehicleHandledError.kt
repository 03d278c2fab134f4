/*
 * Lets a caller-supplied handler turn a thrown error into flow output. The handler runs inside an
 * Arrow either block and gets a FlowCollectorRaise built from that raise scope and this collector.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either<VehicleRepositoryError, Vehicle>>.emitHandledError(
    handler: suspend (FlowCollectorRaise<VehicleRepositoryError, Vehicle>, Throwable) -> Unit,
    error: Throwable
) {
    // If the handler raises, the raised error becomes a Left and is emitted once. If it returns
    // normally, nothing more is emitted here.
    val emission = either<VehicleRepositoryError, Unit> {
        handler(FlowCollectorRaise(this@either, this@emitHandledError), error)
    }
    if (emission is Either.Left) {
        emitLeft(emission.value)
    }
}
