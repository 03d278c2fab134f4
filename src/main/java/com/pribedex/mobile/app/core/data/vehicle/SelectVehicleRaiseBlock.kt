/*
 * Selects the vehicle with the given code for the given user in the local data source, and bind
 * turns a failed result into a raised VehicleRepositoryError that ends the block.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.UUID

internal class SelectVehicleRaiseBlock internal constructor(
    private val repository: DefaultVehicleRepository,
    private val uuid: UUID,
    private val vehicleCode: String
) {
    suspend operator fun invoke(raise: Raise<VehicleRepositoryError>) {
        with(raise) {
            repository.localDataSource.selectVehicle(uuid, vehicleCode).bind()
        }
    }
}
