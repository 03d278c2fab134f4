/*
 * Replaces a failed vehicle-list flow with a fallback flow built from the caught exception. The
 * handler may emit pages or raise a VehicleRepositoryError, and a raised error becomes a Left
 * emission.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.common.models.PaginatedList
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

private suspend inline fun FlowCollector<Either<VehicleRepositoryError, PaginatedList<VehicleWithUserData>>>.emitVehiclesFallback(
    exception: Throwable,
    crossinline handler: suspend FlowCollectorRaise<VehicleRepositoryError, PaginatedList<VehicleWithUserData>>.(exception: Throwable) -> Unit
) {
    emitAll(
        flow<Either<VehicleRepositoryError, PaginatedList<VehicleWithUserData>>> {
            // Raising stops the handler early. onLeft then emits the error as the last item, after
            // any pages the handler already emitted.
            either<VehicleRepositoryError, Unit> {
                // The handler can both raise errors and emit values to the flow
                FlowCollectorRaise(this, this@flow).handler(exception)
            }.onLeft { emitLeft(it) }
        }
    )
}
