/*
 * Presents a VehicleSaveFlow as a flow of flat Either results. Each collect call collects the
 * upstream once through a new EitherUnwrapCollector, which flattens every nested item before
 * passing it on.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EitherUnwrapFlow(private val upstream: VehicleSaveFlow) : Flow<Either<VehicleRepositoryError, Unit>> {

    override suspend fun collect(collector: FlowCollector<Either<VehicleRepositoryError, Unit>>) {
        val unwrapCollector = EitherUnwrapCollector(downstream = collector)

        upstream.collect(collector = unwrapCollector)
    }
}
