/*
 * Turns a failure in the pinned-vehicle stream into one error emission, so collectors receive a
 * Left value rather than the exception.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either<VehicleRepositoryError, List<DBVehicle>>>.handlePinnedVehiclesError(
    cause: Throwable
) {
    // Every cause, whatever its type, maps through fromThrowable into the same VehicleCommonError
    // variant.
    emitLeft(VehicleRepositoryError.VehicleCommonError(cause.fromThrowable()))
}
