/*
 * Turns each upstream selected-vehicle id result into the flow of the vehicle it names and
 * forwards every value of that flow. Because it is built inside flow {},
 * SelectedVehicleFlatMapInner runs only when emitAll collects it, and transform returns once that
 * flow completes.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.UUID
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

private class SelectedVehicleFlatMap(
    private val repository: DefaultVehicleRepository,
    private val uuid: UUID,
    private val forceRefresh: Boolean,
    private val timeout: Duration,
) {
    suspend fun transform(
        collector: FlowCollector<Either<VehicleRepositoryError, Vehicle?>>,
        value: Either<VehicleRepositoryError, VehicleId?>,
    ) {
        collector.emitAll(
            flow {
                SelectedVehicleFlatMapInner(
                    value, repository, uuid, forceRefresh, timeout
                ).emitTo(this)
            }
        )
    }
}
