/*
 * Streams the user's locally selected vehicle id as Right values, re-emitting the current id
 * whenever the shared flow signals and skipping null ids.
 */
package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

private suspend fun FlowCollectorRaise<VehicleRepositoryError, VehicleId>.collectSelectedVehicleId(
    sharedFlow: MutableSharedFlow<Unit>,
    repository: DefaultVehicleRepository,
    userId: UUID,
) {
    emitAllRight(
        sharedFlow
            .onStart { emit(Unit) }
            .combine(repository.localDataSource.getSelectedVehicleId(userId)) { _, vehicleId -> vehicleId }
            .filterNotNull()
            .map { VehicleId(it) }
    )
}
