/*
 * Builds the screen state for drive mode by merging four sources into view events: reset requests,
 * network availability, the manager's drive-mode state and its alert state. Each event is folded
 * into a copy of the current state. While it does this, the view model logs an analytics event
 * when a bypass or alert first appears. It also exposes the manager's flows and TSP integration
 * status, the status mapped to an indicator and to a string resource. Constructing the view model
 * emits a reset and starts the drive-mode service; alert dismissal is passed to the manager.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.NetworkAvailabilityMonitor
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.common.models.analytics.bypassEventToLabel
import com.pribedex.mobile.app.core.domain.vehicle.models.PreClearedStatus
import com.pribedex.mobile.app.core.lifecycle.navigator.LifecycleNavigator
import com.pribedex.mobile.app.core.tsp.integration.TSPIntegrationStatus
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import com.pribedex.mobile.app.feature.drive.R
import com.pribedex.mobile.app.feature.drive.analytics.UxDriveAnalyticsEvent
import com.pribedex.mobile.app.feature.drive.manager.drivemode.DriveModeManager
import com.pribedex.mobile.app.feature.drive.service.DriveModeService
import com.pribedex.mobile.app.libs.utility.extensions.mapStateWhileSubscribed
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Navigation and service-helper calls made on this view model go straight to the injected
 * lifecycleNavigator and driveModeServiceHelper through Kotlin interface delegation.
 */
@HiltViewModel
class DriveModeViewModel @Inject constructor(
    tspIntegrationManager: TspIntegrationManager,
    private val driveModeManager: DriveModeManager,
    private val analyticsHelper: AnalyticsHelper,
    private val networkMonitor: NetworkAvailabilityMonitor,
    driveModeServiceHelper: ServiceHelper<DriveModeService>,
    private val reducer: DriveModeViewReducer,
    preferences: DefaultLegacyPreferences,
    private val lifecycleNavigator: LifecycleNavigator,
) : ViewModel(),
    LifecycleNavigator by lifecycleNavigator,
    ServiceHelper<DriveModeService> by driveModeServiceHelper {
    /**
     * Has no replay or buffer, so a reset emitted while nothing is collecting viewState is dropped
     * rather than held for later.
     */
    private val resetEvents = MutableSharedFlow<Unit>()

    private val initialState: DriveModeViewState = DriveModeViewState.DEFAULT
    /**
     * Each merged event is reduced against viewState.value rather than a local accumulator, so
     * fields not touched by an event keep whatever the state flow last held.
     */
    internal val viewState: StateFlow<DriveModeViewState> = merge(
        resetEvents.map {
            DriveModeViewEvent.ResetDriveModeView
        },
        networkMonitor.observe().map {
            DriveModeViewEvent.NetworkStatusChanged(
                status = it,
            )
        },
        driveModeManager.driveModeState.map {
            // A blank or whitespace-only vehicle number becomes null, and the display itself is
            // null when the manager has no vehicle.
            DriveModeViewEvent.DriveModeStateChanged(
                debugLogs = it.debugList,
                currentVehicleDisplay = it.vehicle?.let { vehicle ->
                    DriveModeVehicleDisplay(
                        vehicleNumber = vehicle.vehicleNumber?.takeIf { number -> number.isNotBlank() },
                        vin = vehicle.id,
                        plateNumber = vehicle.licensePlate.number,
                        plateRegion = vehicle.licensePlate.region,
                        isPreClearancePending = vehicle.preClearedStatus == PreClearedStatus.PENDING,
                    )
                },
            )
        },
        driveModeManager.driveModeAlertState.map {
            DriveModeViewEvent.DriveModeAlertChanged(
                alert = it,
            )
        },
    ).map {
        // The when is exhaustive over the four events built above; adding an event type needs a
        // branch here.
        when (it) {
            // A reset discards alert, vehicle, debug logs and network flag together, returning the
            // DEFAULT state.
            DriveModeViewEvent.ResetDriveModeView -> initialState
            is DriveModeViewEvent.DriveModeAlertChanged -> viewState.value.copy(
                alert = it.alert,
            )
            is DriveModeViewEvent.DriveModeStateChanged -> viewState.value.copy(
                currentVehicleDisplay = it.currentVehicleDisplay,
                debugLogs = it.debugLogs,
            )
            is DriveModeViewEvent.NetworkStatusChanged -> viewState.value.copy(
                isInternetAvailable = it.status.hasInternet,
            )
        }
    }.onEach { viewState ->
        val driveModeState = driveModeManager.driveModeState.value
        // Runs before stateIn publishes the new value, so viewState.value below still holds the
        // previous state and the two can be compared.
        val currentBypassEvent = viewState.alert.bypassEvent
        val previousState = this@DriveModeViewModel.viewState.value
        val previousBypassEvent = previousState.alert.bypassEvent
        // Example: if the previous bypass event equals the new one, nothing is logged for bypass
        // even when other fields changed.
        val hasBypassEventChanged = previousBypassEvent != currentBypassEvent
        // Alerts are matched by alertId only, so a changed alert with the same id is not logged
        // again.
        val isSameAlert = previousState.alert.alertId == viewState.alert.alertId
        // The bypass check wins over the alert check, so at most one analytics event is logged per
        // emitted state.
        if (driveModeState.hasConfirmedSite() && hasBypassEventChanged) {
            analyticsHelper.logEvent(
                UxDriveAnalyticsEvent.BypassUiDisplayed,
                setOf(
                    CommonAnalyticsProperty.NameProperty(
                        viewState.alert.bypassEvent.bypassEventToLabel(),
                    ),
                ),
            )
        } else if (driveModeState.alert != null && !isSameAlert) {
            // When the manager has no alert type, a placeholder type is used so the alert is still
            // logged with type name and category properties.
            val alertType = driveModeState.alertType
                ?: AlertType(
                    id = "60",
                    name = "Alert Type Not Found",
                    displayName = "Alert Name Not Found",
                )

            // The alert name is read from the manager's current state, not from viewState, which
            // is why that alert is checked for null first.
            analyticsHelper.logEvent(
                CommonAnalyticsEvent.AlertDisplayed,
                setOf(
                    CommonAnalyticsProperty.AlertNameProperty(
                        driveModeState.alert!!.alertName,
                    ),
                    CommonAnalyticsProperty.AlertTypeNameProperty(
                        alertType.displayName,
                    ),
                    CommonAnalyticsProperty.AlertTypeCategoryIdProperty(
                        alertType.id,
                    ),
                ),
            )
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        DriveModeViewState.DEFAULT,
    )

    /**
     * Exposes the manager's drive-mode state through mapStateWhileSubscribed scoped to
     * viewModelScope, with each value passed through unchanged.
     */
    val driveModeState = driveModeManager.driveModeState.mapStateWhileSubscribed(viewModelScope) {
        it
    }

    val alertEvents = driveModeManager.alertEvents

    val isDriving = driveModeManager.runningState

    val tspUserState = tspIntegrationManager.getFlowState().state

    val tspStatus = tspIntegrationManager.integrationState.status

    /**
     * Three mismatch or missing cases collapse to ERROR; UNKNOWN is shown as NOT_IN_USE rather
     * than as an error.
     */
    val tspStatusIndicator = tspStatus.mapStateWhileSubscribed(viewModelScope) {
        when (it) {
            TSPIntegrationStatus.APIS_MISMATCH,
            TSPIntegrationStatus.PACKAGE_MISMATCH,
            TSPIntegrationStatus.NOT_FOUND,
            -> TSPStatusIndicator.ERROR
            TSPIntegrationStatus.BOUND -> TSPStatusIndicator.CONNECTED
            TSPIntegrationStatus.UNBOUND -> TSPStatusIndicator.DISCONNECTED
            TSPIntegrationStatus.UNKNOWN -> TSPStatusIndicator.NOT_IN_USE
        }
    }

    /**
     * Unlike the indicator, every status gets its own string, so the label tells apart the cases
     * that the indicator groups together.
     */
    val tspStatusLabel = tspStatus.mapStateWhileSubscribed(viewModelScope) {
        when (it) {
            TSPIntegrationStatus.UNKNOWN -> R.string.tsp_status_unknown
            TSPIntegrationStatus.BOUND -> R.string.tsp_status_bound
            TSPIntegrationStatus.UNBOUND -> R.string.tsp_status_unbound
            TSPIntegrationStatus.NOT_FOUND -> R.string.tsp_status_not_found
            TSPIntegrationStatus.APIS_MISMATCH -> R.string.tsp_status_apis_mismatch
            TSPIntegrationStatus.PACKAGE_MISMATCH -> R.string.tsp_status_tsp_package_mismatch
        }
    }

    /**
     * Read once when the view model is built; later preference changes are not reflected.
     */
    internal val legacyEnabled = preferences.isLoggingEnabled()

    init {
        // Emitted from a coroutine because emit suspends and init cannot.
        viewModelScope.launch { resetEvents.emit(Unit) }
        // Starts the drive-mode service for as long as the screen's view model exists, through the
        // delegated helper.
        driveModeServiceHelper.startService()
    }

    /**
     * The driver tapped the shown alert away.
     */
    fun onTapToDismissAlert() {
        // The cleared alert reaches the screen through driveModeAlertState feeding viewState, not
        // through a direct state change here.
        driveModeManager.dismissAlert()
    }

    override fun onCleared() {
    }
}
