/*
 * Wraps a flow of fetched vehicles so that collecting it also saves each vehicle. collect wraps
 * the caller's collector in a VehicleSaveCollector built from the cached vehicle, repository and
 * id, then collects the source flow through it. Nothing runs until collect is called, and each
 * call collects the source again with a new VehicleSaveCollector.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class VehicleSaveFlow(
    private val flow: Flow<Either<VehicleRepositoryError, RemoteVehicle>>,
    private val dbVehicle: DBVehicle?,
    private val fetchStrategy: Repository.FetchStrategy.RemoteFetch,
    private val repository: DefaultVehicleRepository,
    private val vehicleId: UUID
) : Flow<Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>> {

    override suspend fun collect(
        collector: FlowCollector<Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>>
    ) {
        val saveCollector = VehicleSaveCollector(
            downstream = collector,
            dbVehicle = dbVehicle,
            fetchStrategy = fetchStrategy,
            repository = repository,
            vehicleId = vehicleId
        )

        flow.collect(saveCollector)
    }
}
