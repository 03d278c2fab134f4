/*
 * Reports a failure on a collector of nullable query-with-vehicles results as a single Left
 * emission.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either<VehicleRepositoryError, DBQueryWithVehicles?>>.handleQueryWithVehiclesError(
    cause: Throwable
) {
    // fromThrowable maps the cause, which is wrapped as VehicleCommonError regardless of its type.
    emitLeft(VehicleRepositoryError.VehicleCommonError(cause.fromThrowable()))
}
