/*
 * A VehicleId callback that ignores its argument and returns Unit, doing nothing.
 */
package com.pribedex.mobile.tsp.ui.common.navigation.navgraph

import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId

internal class TspProfileNavGraphLambda : Function1<VehicleId, Unit> {
    override fun invoke(vehicleId: VehicleId) {
        return Unit
    }
}
