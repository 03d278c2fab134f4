/*
 * Turns a throwable from a single-vehicle read into an error value for the collector; its receiver
 * and parameter fit the shape of a Flow catch handler.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for [DefaultVehicleLocalDataSource.getVehicle].
 */
internal suspend fun FlowCollector<Either<VehicleRepositoryError, DBVehicle>>.handleGetVehicleError(
    cause: Throwable,
) {
    // Every cause, whatever its type, becomes VehicleCommonError after fromThrowable mapping.
    emitLeft(VehicleRepositoryError.VehicleCommonError(cause.fromThrowable()))
}
