/*
 * Bridges a flow of Either<VehicleRepositoryError, Unit> results into a FlowCollectorRaise: a Left
 * error is handed on through emitLeft, and a Right(Unit) is dropped.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

/**
 * T only matches the wrapped FlowCollectorRaise's type; emit never produces or reads a T.
 */
class EitherEmitCollector<T>(
    private val raise: FlowCollectorRaise<VehicleRepositoryError, T>
) : FlowCollector<Either<VehicleRepositoryError, Unit>> {

    // Only errors are forwarded; a successful value needs no emit.
    override suspend fun emit(value: Either<VehicleRepositoryError, Unit>) {
        if (value is Either.Left) {
            raise.emitLeft(value.value)
        }
    }
}
