/*
 * Filters VehicleNotFoundError values out of an Either stream according to a flag, passing
 * everything else unchanged to a wrapped collector.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.FlowCollector

class SkipNotFoundCollector<T>(
    private val collector: FlowCollector<Either<VehicleRepositoryError, T>>,
    private val skipNotFound: Boolean
) : FlowCollector<Either<VehicleRepositoryError, T>> {
    /**
     * With skipNotFound false, Left(VehicleNotFoundError) is dropped, while a Right has a null
     * leftOrNull and is emitted.
     */
    override suspend fun emit(value: Either<VehicleRepositoryError, T>) {
        // A VehicleNotFoundError is only passed on when skipNotFound is set
        if (skipNotFound || value.leftOrNull() !is VehicleRepositoryError.VehicleNotFoundError) {
            collector.emit(value)
        }
    }
}
