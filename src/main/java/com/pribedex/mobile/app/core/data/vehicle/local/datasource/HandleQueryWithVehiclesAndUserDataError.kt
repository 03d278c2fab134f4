/*
 * Converts a thrown failure into a Left on a collector of nullable query-with-user-data results,
 * mirroring the other handlers in this package.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either<VehicleRepositoryError, DBQueryWithVehiclesAndUserData?>>.handleQueryWithVehiclesAndUserDataError(
    cause: Throwable
) {
    // Any cause ends up as VehicleCommonError built from fromThrowable, so callers cannot tell one
    // exception type from another.
    emitLeft(VehicleRepositoryError.VehicleCommonError(cause.fromThrowable()))
}
