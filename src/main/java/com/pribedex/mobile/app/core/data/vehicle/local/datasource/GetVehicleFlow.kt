/*
 * Adapts a flow of DBVehicle into a flow of Either values, each upstream vehicle becoming a Right
 * because the either block never raises. Nothing runs until collect is called, and upstream
 * failures propagate out of collect unconverted.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Wraps every [DBVehicle] emitted by [upstream] into an [Either] built with the [either] DSL.
 */
internal class GetVehicleFlow(
    private val upstream: Flow<DBVehicle>,
) : Flow<Either<VehicleRepositoryError, DBVehicle>> {

    override suspend fun collect(
        collector: FlowCollector<Either<VehicleRepositoryError, DBVehicle>>
    ) {
        // Order is kept: vehicles A then B arrive as Right(A), then Right(B).
        upstream
            .map { vehicle ->
                either<VehicleRepositoryError, DBVehicle> { vehicle }
            }
            .collect(collector)
    }
}
