/*
 * Receives each fetch result and stores the successful ones locally. It passes downstream an
 * Either that keeps fetch errors in the outer layer and save errors in the inner one.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.mappers.toDBVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class VehicleSaveCollector(
    private val downstream: FlowCollector<Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>>,
    private val dbVehicle: DBVehicle?,
    private val fetchStrategy: Repository.FetchStrategy.RemoteFetch,
    private val repository: DefaultVehicleRepository,
    private val vehicleId: UUID
) : FlowCollector<Either<VehicleRepositoryError, RemoteVehicle>> {

    /**
     * Left(e) from the fetch passes through unchanged. Right(v) becomes Right(Right(Unit)) when
     * the save succeeds, or Right(Left(e)) when saveVehicle raises e.
     */
    override suspend fun emit(value: Either<VehicleRepositoryError, RemoteVehicle>) {
        val result: Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>> = when (value) {
            is Either.Left -> value
            is Either.Right -> Either.Right(either { saveVehicle(value.value) })
        }

        return downstream.emit(result)
    }

    // Maps the remote vehicle onto the local one and stores it, raising any storage error.
    private suspend fun Raise<VehicleRepositoryError>.saveVehicle(vehicle: RemoteVehicle) {
        // The cached dbVehicle, which may be null, is passed to the mapper along with the remote
        // data.
        val localVehicle = vehicle.toDBVehicle(dbVehicle)
        // bind turns a Left from the local data source into a raise, so the either in emit returns
        // it as the inner Left.
        repository.localDataSource.saveVehicle(vehicleId, localVehicle).bind()
    }
}
