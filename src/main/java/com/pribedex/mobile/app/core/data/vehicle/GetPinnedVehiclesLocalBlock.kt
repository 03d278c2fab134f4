/*
 * Pairs the either block's Raise scope with the current collector in a FlowCollectorRaise. It
 * emits any raised error as a Left.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either<VehicleRepositoryError, Unit>>.getPinnedVehiclesLocalBlock(
    value: Any,
    fetchStrategy: Repository.FetchStrategy.RemoteFetch?
) {
    either<VehicleRepositoryError, Unit> {
        FlowCollectorRaise(this, this@getPinnedVehiclesLocalBlock)
    }.onLeft {
        // Only a raised error reaches this point. A Right(Unit) result is dropped without emitting
        // anything.
        emitLeft(it)
    }
}
