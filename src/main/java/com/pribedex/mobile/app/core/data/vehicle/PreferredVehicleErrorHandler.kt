package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

/**
 * Preferred vehicles flow error handling
 */
internal suspend fun FlowCollectorRaise<VehicleRepositoryError, Vehicle>.handlePreferredVehicleError(
    throwable: Throwable
) = emitLeft(VehicleRepositoryError.VehicleCommonError(throwable.fromThrowable()))
