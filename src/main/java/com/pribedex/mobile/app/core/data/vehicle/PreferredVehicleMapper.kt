package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQuery
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Handles the preferred vehicle flow transformation (giving the DB Query).
 */
internal fun preferredVehicleMapper(
    uuid: UUID,
    either: Either<VehicleRepositoryError, List<DBVehicle>>,
    vehicleQuery: Ref.ObjectRef<Any?>
): Either<VehicleRepositoryError, DBQueryWithVehicles> =
    when (either) {
        is Either.Right -> {
            // The query is read from vehicleQuery when each value is mapped, so it is whatever was
            // last stored there: getPreferredVehicle's placeholder until a remote fetch succeeds.
            val queryVehicles = DBQueryWithVehicles(
                vehicleQuery.element as DBVehicleQuery,
                vehicles = either.value
            )
            Either.Right(queryVehicles)
        }
        is Either.Left -> {
            // A Left is passed through as the same instance, with no vehicle list attached.
            either
        }
    }
