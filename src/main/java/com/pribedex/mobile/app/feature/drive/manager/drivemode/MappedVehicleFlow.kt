/*
 * Wraps a flow of vehicle lookup results so that collectors receive nullable vehicles, with
 * VehicleEitherMapper converting each result.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream values to [Vehicle] for downstream collectors.
 */
internal class MappedVehicleFlow(
    private val upstream: Flow<Either<VehiclesUseCaseErrors, Vehicle>>,
) : Flow<Vehicle?> {

    /**
     * The flow is cold, so each collect starts a fresh collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Vehicle?>) {
        upstream.collect(VehicleEitherMapper(collector))
    }
}
