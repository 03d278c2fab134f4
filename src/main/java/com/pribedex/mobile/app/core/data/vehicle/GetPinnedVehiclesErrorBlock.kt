/*
 * Turns a caught Throwable into a VehicleCommonError built by fromThrowable. It emits that error
 * as a Left on a collector of domain Vehicle lists.
 */
package com.pribedex.mobile.app.core.data.vehicle

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

internal suspend fun FlowCollectorRaise<VehicleRepositoryError, List<Vehicle>>.getPinnedVehiclesErrorBlock(
    it: Throwable
) {
    // The throwable is not rethrown; it is delivered downstream as an error value.
    emitLeft(
        VehicleRepositoryError.VehicleCommonError(
            fromThrowable(
                it
            )
        )
    )
}
