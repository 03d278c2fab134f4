/*
 * Forwards only the failures from a stream of Unit results into a raising collector whose values
 * are optional vehicles.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector

class PreferredVehicleEitherCollector(
    private val raiseCollector: FlowCollectorRaise<VehicleRepositoryError, Vehicle?>,
) : FlowCollector<Either<VehicleRepositoryError, Unit>> {
    override suspend fun emit(value: Either<VehicleRepositoryError, Unit>) {
        // A Right(Unit) is dropped without emitting anything, and each Left error is passed to
        // raiseCollector through emitLeft.
        value.onLeft { raiseCollector.emitLeft(it) }
    }
}
