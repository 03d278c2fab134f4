package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRefUpdate
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin
import java.util.UUID

/**
 * Pin the vehicle in the database.
 *
 * @param source Data source whose DAO performs the update
 * @param uuid UUID passed to the pinned update
 * @param vin Vehicle identification number
 */
internal class PinVehicleBlock(
    private val source: DefaultVehicleLocalDataSource,
    private val uuid: UUID,
    private val vin: String,
) : suspend (Raise<VehicleRepositoryError>) -> Unit {

    /**
     * The raise receiver goes unused, so this block never raises; a DAO exception escapes to the
     * caller. isPinned is always true, so this only pins.
     */
    override suspend operator fun invoke(raise: Raise<VehicleRepositoryError>) {
        source.vehicleDao.partialUpsertUserVehicleCrossRef(
            DBUserVehicleCrossRefUpdate.DBUserVehiclePinnedUpdate(
                userId = uuid,
                vehicleId = Vin(vin),
                isPinned = true,
            ),
        )
    }
}
