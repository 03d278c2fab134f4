/*
 * Wraps a throwable, mapped by fromThrowable, in a VehicleCommonError and emits it as a Left, so
 * the cause reaches collectors as a value.
 */
package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

private suspend fun FlowCollectorRaise<VehicleRepositoryError, VehicleId>.recoverSelectedVehicleId(
    cause: Throwable
) {
    emitLeft(VehicleRepositoryError.VehicleCommonError(fromThrowable(cause)))
}
