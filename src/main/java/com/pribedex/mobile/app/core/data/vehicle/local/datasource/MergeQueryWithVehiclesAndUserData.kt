/*
 * Appends extra vehicles to a query-with-user-data record and returns a fresh record inside a
 * Right. The query and user data are carried over unchanged.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError

internal suspend fun mergeQueryWithVehiclesAndUserData(
    queryWithVehiclesAndUserData: DBQueryWithVehiclesAndUserData?,
    vehicles: List<DBVehicle>
): Either<VehicleRepositoryError, DBQueryWithVehiclesAndUserData?> = either {
    // When the input is null the result is Right(null), whatever the vehicle list holds.
    queryWithVehiclesAndUserData?.let {
        DBQueryWithVehiclesAndUserData(
            query = it.query,
            vehicles = (it.vehicles + vehicles).toList(),
            userData = it.userData
        )
    }
}
