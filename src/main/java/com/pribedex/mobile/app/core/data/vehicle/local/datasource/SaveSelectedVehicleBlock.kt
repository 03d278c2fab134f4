/*
 * Saves a vehicle for a UUID, then selects it by the entity's id, all inside the caller's Raise
 * scope.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.UUID

private suspend fun Raise<VehicleRepositoryError>.saveSelectedVehicleBlock(
    source: DefaultVehicleLocalDataSource,
    uuid: UUID,
    vehicle: DBVehicle,
) {
    source.saveVehicle(uuid, vehicle)
        .bind()
    // Reached only when the save bound a success. An error raised by the save skips the selection.
    source.selectVehicle(uuid, vehicle.id.value)
        .bind()
}
