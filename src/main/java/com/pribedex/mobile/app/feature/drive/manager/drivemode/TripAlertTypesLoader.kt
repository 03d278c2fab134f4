package com.pribedex.mobile.app.feature.drive.manager.drivemode

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

private class TripAlertTypesLoader(private val manager: DriveModeManager) {
    suspend operator fun invoke() {
        val dispatcher = manager.dispatcher
        val localManager = manager
        val localScope = localManager.managerScope
        // The vehicle lookup is launched and not awaited, so it runs alongside the alert-type
        // load.
        localScope.launch(dispatcher) { GetCurrentVehicleTask(localManager).invoke() }
        // Suspends until the flow completes; carrier-alert handling below starts only after
        // alertTypes is set.
        val types = localManager.getAllAlertTypesUseCase.invoke()
        localManager.alertTypes = types.toList()
        localScope.launch(dispatcher) {
            HandleCarrierAlertsTask(localManager).invoke()
        }
    }
}
