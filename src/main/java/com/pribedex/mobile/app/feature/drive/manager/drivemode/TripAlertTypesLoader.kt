/*
 * Launches the current vehicle lookup, waits for the first list of alert types and stores it on
 * the manager, then launches carrier alert handling.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class TripAlertTypesLoader(private val manager: DriveModeManager) {
    suspend operator fun invoke() {
        val dispatcher = manager.dispatcher
        val localManager = manager
        val localScope = localManager.managerScope
        localScope.launch(dispatcher) { GetCurrentVehicleTask(localManager).invoke() }
        val types = localManager.getAllAlertTypesUseCase.invoke()
        // Carrier alert handling starts only after alertTypes is set, but the vehicle lookup may
        // still be running.
        localManager.alertTypes = types.first()
        localScope.launch(dispatcher) {
            CarrierAlertsHandler(localManager).handleCarrierAlerts()
        }
    }
}
