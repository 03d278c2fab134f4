/*
 * Converts a throwable raised while reading the selected vehicle id into a Left result for the
 * collector.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either<VehicleRepositoryError, VehicleId?>>.emitSelectedVehicleError(e: Throwable) {
    // The shared fromThrowable mapper builds the error. The exception is not rethrown, so the flow
    // can go on emitting.
    val error = e.fromThrowable()
    // The mapped error is wrapped as the common vehicle error case.
    emitLeft(VehicleRepositoryError.VehicleCommonError(error))
}
