/*
 * Handles a thrown cause by wrapping emitPinnedVehiclesError in a new cold flow and forwarding
 * every item it emits to this collector.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Either<VehicleRepositoryError, List<Vehicle>>>.handlePinnedVehiclesError(
    cause: Throwable,
    handler: suspend FlowCollectorRaise<VehicleRepositoryError, List<Vehicle>>.(Throwable) -> Unit,
) {
    // The handler runs once per call, at the moment emitAll collects the inner flow.
    emitAll(flow { emitPinnedVehiclesError(handler, cause) })
}
