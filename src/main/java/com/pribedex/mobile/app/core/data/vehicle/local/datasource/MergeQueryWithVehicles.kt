/*
 * Builds a new query record whose vehicle list also includes extra vehicles. The result is always
 * a Right.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

internal suspend fun mergeQueryWithVehicles(
    queryWithVehicles: DBQueryWithVehicles?,
    vehicles: List<DBVehicle>
): Either<VehicleRepositoryError, DBQueryWithVehicles?> = either {
    // A null query yields Right(null), and the extra vehicles are dropped.
    queryWithVehicles?.let {
        DBQueryWithVehicles(
            query = it.query,
            vehicles = (it.vehicles + vehicles).toList()
        )
    }
}
