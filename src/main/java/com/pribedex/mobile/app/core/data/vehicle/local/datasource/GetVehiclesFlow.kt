/*
 * Adapts a flow of DBVehicle lists into a flow of Either values, each list becoming a Right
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
 * Wraps every list of [DBVehicle] emitted by [upstream] into an [Either] built with the [either] DSL.
 */
internal class GetVehiclesFlow(
    private val upstream: Flow<List<DBVehicle>>,
) : Flow<Either<VehicleRepositoryError, List<DBVehicle>>> {

    override suspend fun collect(
        collector: FlowCollector<Either<VehicleRepositoryError, List<DBVehicle>>>
    ) {
        // An empty list is still forwarded, as Right(emptyList()), not as an error.
        upstream
            .map { vehicleList: List<DBVehicle> ->
                either<VehicleRepositoryError, List<DBVehicle>> { vehicleList }
            }
            .collect(collector)
    }
}
