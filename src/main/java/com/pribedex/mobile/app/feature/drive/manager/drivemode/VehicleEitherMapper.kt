/*
 * Turns each Either into a nullable vehicle for the downstream collector: a Right passes its
 * vehicle, and a Left becomes null, so the error itself is dropped.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleEitherMapper(private val downstream: FlowCollector<Vehicle?>) : FlowCollector<Either<VehiclesUseCaseErrors, Vehicle>> {
    override suspend fun emit(value: Either<VehiclesUseCaseErrors, Vehicle>) {
        downstream.emit(value.getOrNull())
    }
}
