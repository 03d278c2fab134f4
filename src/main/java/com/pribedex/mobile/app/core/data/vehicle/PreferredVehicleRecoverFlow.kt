/*
 * Runs a recovery handler for a thrown cause inside an either block. The handler can emit values
 * or raise an error through FlowCollectorRaise.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either<VehicleRepositoryError, Vehicle?>>.PreferredVehicleRecoverFlow(
    handler: suspend FlowCollectorRaise<VehicleRepositoryError, Vehicle>.(Throwable) -> Unit,
    cause: Throwable,
) {
    either<VehicleRepositoryError, Unit> {
        // The handler emits through this collector, so its values reach the caller directly.
        val flowCollectorRaise = FlowCollectorRaise<VehicleRepositoryError, Vehicle>(this, this@PreferredVehicleRecoverFlow)
        // If the handler raises, it stops here and onLeft emits that error as a Left.
        flowCollectorRaise.handler(cause)
    }.onLeft { error -> emitLeft(error) }
}
