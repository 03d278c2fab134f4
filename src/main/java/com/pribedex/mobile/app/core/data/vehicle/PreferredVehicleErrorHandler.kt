/*
 * Turns errors in the preferred-vehicle flow into emitted values. The public handler wraps any
 * throwable, through fromThrowable, in a VehicleCommonError and emits it as a Left. The private
 * overload runs an error action inside a separate flow and forwards whatever that action emits.
 */
package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Preferred vehicles flow error handling
 */
internal suspend fun FlowCollectorRaise<VehicleRepositoryError, Vehicle>.handlePreferredVehicleError(
    throwable: Throwable
) = emitLeft(VehicleRepositoryError.VehicleCommonError(throwable.fromThrowable()))

private suspend fun FlowCollector<Either<VehicleRepositoryError, Vehicle>>.handlePreferredVehicleError(
    cause: Throwable,
    action: suspend FlowCollector<Either<VehicleRepositoryError, Vehicle>>.(Throwable) -> Unit
) {
    // The flow is cold, so action runs only when it is collected below, and each value it emits
    // reaches this collector in order.
    val errorFlow = flow<Either<VehicleRepositoryError, Vehicle>> {
        action(this, cause)
    }
    errorFlow.collect {
        emit(it)
    }
}
