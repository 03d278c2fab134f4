/*
 * Adapts a flow of Either results into a collector that reports only failures: each Left error
 * goes to the wrapped FlowCollectorRaise through emitLeft, while Right vehicle ids are dropped.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

class SelectedVehicleCollector<T : Either<VehicleRepositoryError, VehicleId>>(
    private val raise: FlowCollectorRaise<VehicleRepositoryError, VehicleId>
) : FlowCollector<T> {
    suspend fun collectEither(either: T) {
        either.onLeft {
            raise.emitLeft(it)
        }
    }

    /**
     * Delegating emit to collectEither lets this class be passed straight to collect.
     */
    override suspend fun emit(value: T) = collectEither(value)
}
