package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import kotlinx.coroutines.flow.emitAll
import java.util.UUID

internal suspend fun FlowCollectorRaise<VehicleRepositoryError, List<DBVehicle>>.getPinnedVehiclesBlock(
    repository: DefaultVehicleRepository,
    userId: UUID
) {
    // Forwards every list the local pinned-vehicles flow emits, with no remote fetch.
    emitAll(repository.localDataSource.getPinnedVehicles(userId))
}
