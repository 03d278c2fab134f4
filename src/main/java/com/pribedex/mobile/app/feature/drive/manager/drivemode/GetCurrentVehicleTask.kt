package com.pribedex.mobile.app.feature.drive.manager.drivemode

import kotlinx.coroutines.flow.flatMapLatest

internal class GetCurrentVehicleTask(private val manager: DriveModeManager) {
    suspend operator fun invoke() {
        // flatMapLatest cancels the previous inner flow whenever a new runtime config is emitted.
        val runtimeConfigFlat = manager.runtimeConfigFlow.flatMapLatest(DriveModeManagerFlatMapLatest(manager))

        MappedVehicleFlow(runtimeConfigFlat).collect(VehicleCollector(manager))
    }
}
