/*
 * Streams the locally stored row for vehicleId as Right values. filterNotNull drops null emissions
 * from the local source, so collectors see only present rows and receive nothing while the source
 * gives null.
 */
package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import kotlinx.coroutines.flow.filterNotNull

private class VehicleFlowBuilder(
    private val repository: DefaultVehicleRepository,
    private val vehicleId: String,
) {
    suspend fun collect(raise: FlowCollectorRaise<VehicleRepositoryError, DBVehicle>) {
        raise.emitAllRight(repository.localDataSource.getVehicle(vehicleId).filterNotNull())
    }
}
