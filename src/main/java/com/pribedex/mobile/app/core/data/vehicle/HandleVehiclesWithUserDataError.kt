/*
 * Turns any throwable from the vehicle-with-user-data pipeline into a Left error on the
 * raise-capable collector.
 */
package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.common.models.PaginatedList
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

/**
 * Every cause goes through fromThrowable and is wrapped as VehicleCommonError, so no exception
 * type gets its own error variant here.
 */
internal suspend inline fun FlowCollectorRaise<VehicleRepositoryError, PaginatedList<VehicleWithUserData>>.handleVehiclesWithUserDataError(
    cause: Throwable
): Unit =
    emitLeft(VehicleRepositoryError.VehicleCommonError(cause.fromThrowable()))
