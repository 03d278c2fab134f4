/*
 * Streams the local database query that holds a user's vehicles and their user data to the
 * raise-capable collector.
 */
package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import java.util.UUID
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight

/**
 * The query flow is looked up by both userId and uuid and is handed whole to emitAllRight on this
 * collector.
 */
internal suspend fun FlowCollectorRaise<VehicleRepositoryError, DBQueryWithVehiclesAndUserData>.observeVehiclesWithUserData(
    repository: DefaultVehicleRepository,
    userId: String,
    uuid: UUID
): Unit =
    emitAllRight(repository.localDataSource.getQueryWithVehiclesAndUserData(userId, uuid))
