package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQuery
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * Preferred vehicle flow combines preferred vehicle changes with the locally
 * stored vehicles.
 */
internal suspend fun FlowCollectorRaise<VehicleRepositoryError, DBQueryWithVehicles>.collectPreferredVehicle(
    preferredVehicleChange: MutableStateFlow<UUID>,
    instance: DefaultVehicleRepository,
    customerUUID: UUID,
    vehicleQuery: Ref.ObjectRef<DBVehicleQuery?>
) {
    // DB source of truth
    val vehicles = instance.localDataSource.getVehicles(customerUUID)

    // combine emits only once both flows have a value, then re-maps on each change of either.
    // StateFlow drops equal values, so only a different UUID re-emits.
    emitAll(
        preferredVehicleChange.combine(vehicles) { value, either ->
            preferredVehicleMapper(value, either, vehicleQuery)
        }
    )
}
