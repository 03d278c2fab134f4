/*
 * Builds the state for the current vehicle screen from network status, the selected vehicle, its
 * last decision and the TSP user state, and exposes it as StateFlows. The init block starts
 * coroutines on the IO dispatcher. Each one collects a source and merges it into
 * mutableVehicleState or mutableTspUserState with update, so every collector changes only its own
 * fields. Offline safety alert events are synced whenever the network reports internet. Sites and
 * alert types are fetched at start when a TSP vin exists, and again when the access token later
 * changes.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.NetworkAvailabilityMonitor
import com.pribedex.mobile.app.core.domain.alertEvent.usecases.SyncOfflineSafetyAlertEventsUseCase
import com.pribedex.mobile.app.core.domain.alertType.usecases.FetchAlertTypesUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.FetchSitesUseCase
import com.pribedex.mobile.app.core.domain.lastDecision.usecases.GetLastDecisionUseCase
import com.pribedex.mobile.app.core.domain.vehicle.models.AssociationStatus
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetSelectedVehicleUseCase
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import com.pribedex.mobile.app.feature.vehicle.state.currentvehicle.CurrentVehicleState
import com.pribedex.mobile.app.libs.utility.extensions.collectRight
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CurrentVehicleViewModel @Inject constructor(
    val selectedVehicleUseCase: GetSelectedVehicleUseCase,
    val lastDecisionUseCase: GetLastDecisionUseCase,
    val fetchSitesUseCase: FetchSitesUseCase,
    val fetchAlertTypesUseCase: FetchAlertTypesUseCase,
    val syncOfflineSafetyAlertEventsUseCase: SyncOfflineSafetyAlertEventsUseCase,
    private val networkMonitor: NetworkAvailabilityMonitor,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    tspIntegrationManager: TspIntegrationManager,
) : ViewModel() {
    private val tspUserStateFlow = tspIntegrationManager.getFlowState().state
    /**
     * Seeded with the current value so tspUserState can be read right away; hasUserId below reads
     * it, which works only because property initializers run in declaration order.
     */
    private val mutableTspUserState = MutableStateFlow(tspUserStateFlow.value)
    val tspUserState: StateFlow<TSPUserState> = mutableTspUserState
    private val mutableVehicleState = MutableStateFlow(CurrentVehicleState.EMPTY)
    val vehicleState: StateFlow<CurrentVehicleState> = mutableVehicleState
    /**
     * Evaluated once at construction, so a vin that appears later never starts the token collector
     * in init.
     */
    val hasUserId = tspUserState.value.tspVin.isNotEmpty()
    /**
     * Set to true before the first fetch, so the first non-empty token change skips a second
     * fetch; for example, a token going from empty to abc is skipped and clears the flag, and a
     * later change from abc to def fetches again.
     */
    private var suppressDriveModeFetch = false
    private var lastDecisionJob: Job? = null

    init {
        viewModelScope.launch(dispatcher) {
            // Every emission that reports internet triggers another sync, not only a switch from
            // offline to online.
            networkMonitor.observe().collect { status ->
                if (status.hasInternet) {
                    syncOfflineSafetyAlertEventsUseCase.syncAlertEvents()
                }
            }
        }

        // A second, separate subscription to observe() that only mirrors the internet flag into
        // the screen state.
        viewModelScope.launch(dispatcher) {
            networkMonitor.observe().collect { status ->
                mutableVehicleState.update { vehicleState ->
                    vehicleState.copy(isInternetAvailable = status.hasInternet)
                }
            }
        }

        viewModelScope.launch(dispatcher) {
            selectedVehicleUseCase.createSelectedVehicleFlow().collectRight { vehicle ->
                if (vehicle != null) {
                    mutableVehicleState.update { vehicleState ->
                        vehicleState.copy(selectedVehicle = vehicle)
                    }
                    // Start observing last decision for this vehicle
                    mutableVehicleState.value.selectedVehicle?.let { selectedVehicleValue ->
                        lastDecisionJob?.cancel()
                        lastDecisionJob = viewModelScope.launch(dispatcher) {
                            // Associated vehicles are looked up by transponder number; any other
                            // status falls back to the vehicle id.
                            val transponderNumber = when (val status = selectedVehicleValue.associationStatus) {
                                is AssociationStatus.Associated -> status.transponderNumber
                                else -> selectedVehicleValue.id
                            }
                            lastDecisionUseCase.fetchLastDecision(transponderNumber)
                                .collect { lastDecision ->
                                    mutableVehicleState.update { vehicleState ->
                                        vehicleState.copy(lastDecision = lastDecision)
                                    }
                                }
                        }
                    }
                }
            }
        }

        if (hasUserId) {
            suppressDriveModeFetch = true
            fetchDriveModeInfo()
            viewModelScope.launch(dispatcher) {
                tspUserStateFlow.collect { newTspUserState ->
                    val tokenValueChanged =
                        newTspUserState.tspToken.accessToken != tspUserState.value.tspToken.accessToken
                    mutableTspUserState.update { newTspUserState }
                    // A cleared, empty token never triggers a fetch and leaves the suppress flag
                    // as it is.
                    if (tokenValueChanged && tspUserState.value.tspToken.accessToken.isNotEmpty()) {
                        if (!suppressDriveModeFetch) {
                            fetchDriveModeInfo()
                        }
                        suppressDriveModeFetch = false
                    }
                }
            }
        }
    }

    /**
     * Both calls run one after the other in a new coroutine; repeated calls start more coroutines
     * and do not cancel earlier ones.
     */
    fun fetchDriveModeInfo() {
        viewModelScope.launch(dispatcher) {
            fetchSitesUseCase()
            fetchAlertTypesUseCase(refresh = true)
        }
    }
}
