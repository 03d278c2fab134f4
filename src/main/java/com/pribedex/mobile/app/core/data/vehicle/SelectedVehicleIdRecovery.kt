/*
 * Recovers a failed id flow by running handler with the error as the body of a new flow, then
 * forwarding everything it emits into collector. If handler emits nothing, nothing reaches the
 * collector.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

private class SelectedVehicleIdRecovery(
    private val handler: suspend FlowCollector<Either<VehicleRepositoryError, VehicleId>>.(Throwable) -> Unit,
) {
    suspend fun recover(
        collector: FlowCollector<Either<VehicleRepositoryError, VehicleId>>,
        error: Throwable,
    ) {
        collector.emitAll(flow { handler(error) })
    }
}
