/*
 * Streams a user's pinned vehicles from local storage to the raising collector, with no remote
 * fetch.
 */
package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import java.util.UUID

internal suspend fun FlowCollectorRaise<VehicleRepositoryError, List<DBVehicle>>.getPinnedVehiclesBlock(
    repository: DefaultVehicleRepository,
    userId: UUID
) {
    // The local flow is passed on as is, and no error mapping happens here.
    emitAllRight(repository.localDataSource.getPinnedVehicles(userId))
}
