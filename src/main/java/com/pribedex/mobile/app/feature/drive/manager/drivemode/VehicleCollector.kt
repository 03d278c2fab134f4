/*
 * Receives vehicles from the selected-vehicle flow and applies each non-null one to the manager.
 * It stores the vehicle, logs a pending pre-clearance, dispatches a change event, sets up TSP
 * tracking or drive mode analytics, and fetches alert settings. After each emission, null
 * included, the stored vehicle's service type decides the geofence step. For TOLLS, monitoring
 * stops; otherwise sites are registered again on the manager's dispatcher.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.vehicle.models.PreClearedStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.feature.drive.analytics.CommonDriveAnalyticsEvent
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeEvent
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class VehicleCollector(
    private val manager: DriveModeManager
) : FlowCollector<Vehicle?> {
    override suspend fun emit(value: Vehicle?) {
        handleVehicle(value)

        // Reads the stored vehicle, not the emitted value, so a null emission keeps the previous
        // vehicle's service type. With no vehicle stored at all, sites are registered.
        manager.vehicle?.serviceType.let { serviceType ->
            when (serviceType) {
                ServiceType.TOLLS -> manager.geofenceManager.stopMonitoring()
                else -> if (serviceType != ServiceType.TOLLS) {
                    manager.managerScope.launch(manager.dispatcher) {
                        manager.registerSites()
                    }
                }
            }
        }
    }

    /**
     * A null vehicle returns null without changing any manager state.
     */
    private suspend fun handleVehicle(vehicle: Vehicle?) = if (vehicle != null) updateVehicle(vehicle) else null
    
    private suspend fun updateVehicle(vehicle: Vehicle) {
        manager.let { mgr ->
            mgr.vehicle = vehicle
            mgr.analyticsHelper.let { analytics ->
                if (vehicle.preClearedStatus == PreClearedStatus.PENDING) {
                    analytics.logEvent(
                        CommonDriveAnalyticsEvent.NotEligibleYetForBypass,
                        setOf(CommonAnalyticsProperty.VinProperty(vehicle.id))
                    )
                }
            }
            
            mgr.dispatchEvent(DriveModeEvent.CurrentVehicleChanged(vehicle))
            
            // Both paths send drive mode analytics with true, since setupTspForVehicle also calls
            // it.
            if (mgr.isTspUserActive()) {
                setupTspForVehicle(vehicle)
            } else {
                mgr.sendDriveModeAnalytics(true)
            }
            
            // Alert settings are fetched only when an account number exists. The number is passed
            // as a string. The alert types' enabled flags are then synced from the stored settings,
            // which a trip that starts right after sign-in did not yet hold.
            vehicle.accountNumber?.number?.let {
                mgr.fetchAlertSettingsUseCase.repository.fetchAlertSettings(it.toString())
                CarrierAlertsHandler(mgr).handleCarrierAlerts()
            }
        }
    }
    
    private fun setupTspForVehicle(vehicle: Vehicle) {
        val mgr = manager
        // The heartbeat starts only for a GEOTAB provider; other providers still get the analytics
        // below.
        if (mgr.isTspUserActive() && mgr.tspConfiguration.tspProvider == TSPProviders.GEOTAB) {
            // mgr.vehicle was set to this vehicle in updateVehicle, so it is non-null here.
            mgr.vehicle?.let {
                // Any active trip job is cancelled first, so at most one heartbeat job is kept.
                mgr.tripJob?.takeIf { job -> job.isActive }?.cancel()
                mgr.tripJob = mgr.managerScope.launch(Dispatchers.Default) {
                    mgr.heartbeat(it)
                }
            }
        }
        
        mgr.sendDriveModeAnalytics(true)
        val tspProvider = mgr.tspConfiguration.tspProvider
        mgr.analyticsHelper.logEvent(
            CommonAnalyticsEvent.TspIntegrated,
            setOf(
                CommonAnalyticsProperty.TspNameProperty(tspProvider.name.take(40)),
                CommonAnalyticsProperty.IntegrationMethodProperty(tspProvider)
            )
        )
    }
}
