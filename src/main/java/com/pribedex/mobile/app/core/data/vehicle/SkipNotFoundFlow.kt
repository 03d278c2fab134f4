/*
 * Wraps a vehicle Either flow so that each collection routes its values through
 * SkipNotFoundCollector with the given flag.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SkipNotFoundFlow<T>(
    private val flow: Flow<Either<VehicleRepositoryError, T>>,
    private val skipNotFound: Boolean
) : Flow<Either<VehicleRepositoryError, T>> {
    /**
     * A new SkipNotFoundCollector is built on each collect call, so every collector gets its own
     * filter over the same upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Either<VehicleRepositoryError, T>>) =
        flow.collect(SkipNotFoundCollector(collector, skipNotFound))
}
