package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import kotlinx.coroutines.flow.emitAll

private class VehicleFlowBuilder(
    private val repository: DefaultVehicleRepository,
    private val vehicleId: String,
) {
    suspend fun collect(raise: FlowCollectorRaise<VehicleRepositoryError, DBVehicle>) {
        // Forwards every row the local source emits for this id. It returns only when that flow
        // completes.
        raise.emitAll(repository.localDataSource.observeVehicle(vehicleId))
    }
}
