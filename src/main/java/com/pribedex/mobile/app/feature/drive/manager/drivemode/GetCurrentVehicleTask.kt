/*
 * Collects the selected vehicle into the manager and restarts the selection each time the runtime
 * config emits.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

internal class GetCurrentVehicleTask(private val manager: DriveModeManager) {
    suspend operator fun invoke() {
        // flatMapLatest cancels the previous inner flow when a new value arrives.
        val runtimeConfigFlat = manager.runtimeConfigFlow.flatMapLatest { duration ->
            flow { collectSelectedVehicle(duration, manager) }
        }

        MappedVehicleFlow(runtimeConfigFlat).collect(VehicleCollector(manager))
    }
}
