/*
 * Exposes PreferredVehicleFlow's nested Either emissions as a flow of single-level Either results.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlin.Unit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferredVehicleResultFlow(
    private val source: PreferredVehicleFlow,
) : Flow<Either<VehicleRepositoryError, Unit>> {
    override suspend fun collect(collector: FlowCollector<Either<VehicleRepositoryError, Unit>>) {
        // Each call to collect starts a new collection of source and wraps the caller's collector,
        // so every item is flattened before it reaches the caller.
        source.collect(EitherRightCollector(collector))
    }
}
