package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Runs the recovery action inside its own flow and forwards every value it emits to this
 * collector, in order.
 */
private suspend fun FlowCollector<Either<VehicleRepositoryError, Vehicle>>.handlePreferredVehicleError(
    cause: Throwable,
    action: suspend FlowCollector<Either<VehicleRepositoryError, Vehicle>>.(Throwable) -> Unit
) {
    val errorFlow = flow<Either<VehicleRepositoryError, Vehicle>> {
        action(this, cause)
    }
    errorFlow.collect {
        emit(it)
    }
}
