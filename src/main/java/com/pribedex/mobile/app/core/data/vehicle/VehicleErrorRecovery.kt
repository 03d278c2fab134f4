/*
 * Converts any throwable into a single Left of VehicleCommonError, built from what fromThrowable
 * maps it to. That Left is emitted through raise instead of the throwable being rethrown.
 */
package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

private class VehicleErrorRecovery {
    suspend fun recover(
        raise: FlowCollectorRaise<VehicleRepositoryError, Vehicle>,
        error: Throwable,
    ) {
        raise.emitLeft(VehicleRepositoryError.VehicleCommonError(fromThrowable(error)))
    }
}
