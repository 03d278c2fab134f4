/*
 * Backs a vehicle picker screen: it lists vehicles for a search query, selects one, toggles pins
 * and tracks connectivity. The init block starts five collectors that all live in viewModelScope:
 * marked vehicles, selection, listing, pinning and network state. The UI drives them by writing to
 * searchQuery, selectedVehicle and unpinnedVehicles, or by calling reloadVehicles and
 * loadNextPage. Results come back through the StateFlows and Compose state fields declared below.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.NetworkAvailabilityMonitor
import com.pribedex.mobile.app.core.domain.common.models.PaginatedList
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsError
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.vehicle.models.MarkedVehicles
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.core.domain.vehicle.usecases.FetchMoreVehiclesUseCase
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetMarkedVehiclesUseCase
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetVehicleUseCase
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetVehiclesWithUserDataUseCase
import com.pribedex.mobile.app.core.domain.vehicle.usecases.PinVehicleUseCase
import com.pribedex.mobile.app.core.domain.vehicle.usecases.SelectVehicleUseCase
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.PinningState
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.RetryState
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.SelectionState
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.VehicleListLoadState
import com.pribedex.mobile.app.libs.utility.extensions.collectEither
import com.pribedex.mobile.app.libs.utility.extensions.collectRight
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SelectVehicleViewModel @Inject constructor(
    private val getVehiclesUseCase: GetVehiclesWithUserDataUseCase,
    private val fetchMoreVehiclesUseCase: FetchMoreVehiclesUseCase,
    private val getMarkedVehiclesUseCase: GetMarkedVehiclesUseCase,
    private val pinVehicleUseCase: PinVehicleUseCase,
    private val selectVehicleUseCase: SelectVehicleUseCase,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val networkMonitor: NetworkAvailabilityMonitor,
    val analyticsHelper: AnalyticsHelper,
    preferences: DefaultLegacyPreferences,
    @Dispatcher(PrePassDispatchers.IO) dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Starts as an empty list. It is replaced whole by each Right value of the listing collector;
     * loadNextPage never writes it.
     */
    private val _pagedVehicles = MutableStateFlow(PaginatedList(emptyList<VehicleWithUserData>(), false))
    val pagedVehicles: StateFlow<PaginatedList<VehicleWithUserData>> = _pagedVehicles

    /**
     * Stays false until the network monitor first emits, then mirrors its hasInternet value.
     */
    private val _internetAvailable = MutableStateFlow(false)
    val internetAvailable: StateFlow<Boolean> = _internetAvailable

    /**
     * In this class only removeMarkedVehicle writes this set, and it only ever removes ids.
     */
    val _markedVehicleIds = MutableStateFlow<Set<VehicleId>>(emptySet())
    val markedVehicleIds: StateFlow<Set<VehicleId>> = _markedVehicleIds

    /**
     * Read through snapshotFlow, so every change of the text restarts the listing query.
     */
    val searchQuery = mutableStateOf("")

    /**
     * With no replay, an emission reaches only a collector that is active at that moment, here the
     * listing pipeline started in init.
     */
    private val reloadRequests = MutableSharedFlow<Unit>()
    /**
     * Overwritten with each value the marked-vehicles use case delivers through collectRight.
     */
    var markedVehicles = mutableStateOf(MarkedVehicles.EMPTY)

    /**
     * Writing a non-null vehicle starts a selection and null is ignored. As a StateFlow, writing a
     * value equal to the current one does not emit again.
     */
    val selectedVehicle = MutableStateFlow<VehicleWithUserData?>(null)
    /**
     * Stays FirstLoad until the first successful list arrives; later queries show Loading instead.
     */
    var vehicleListLoadState = mutableStateOf<VehicleListLoadState>(VehicleListLoadState.FirstLoad)

    internal var selectionState = mutableStateOf<SelectionState>(SelectionState.Idle)

    var pinningState = mutableStateOf<PinningState>(PinningState.Idle)


    // First time load state variable, to handle initial state
    private var isFirstLoad = true


    /**
     * Each new non-null value toggles that vehicle's pin. An equal value written twice is
     * conflated by the StateFlow.
     */
    val unpinnedVehicles = MutableStateFlow<VehicleWithUserData?>(null)
    /**
     * Holds whether the latest emission from the status fetch was not a Left.
     */
    val vehicleAvailable = MutableStateFlow(false)

    // Set once the status fetch for the selected vehicle has completed
    val statusChecked = MutableStateFlow(false)

    /**
     * Keeps the running status fetch so a later selection can cancel it before starting its own.
     */
    private var statusJob: Job? = null

    init {
        viewModelScope.launch {
            getMarkedVehiclesUseCase().collectRight { markedVehicles.value = it }
        }

        // mapLatest cancels an unfinished selectVehicleUseCase call when another vehicle arrives.
        // If A is then B is chosen quickly, only B reaches the collector, though Selecting is set
        // for both. The inner map swaps the Right result for the selected vehicle itself.
        viewModelScope.launch {
            selectedVehicle.filterNotNull()
                .onEach { selectionState.value = SelectionState.Selecting }
                .mapLatest { vehicle -> selectVehicleUseCase(vehicle.vehicle.id).map { vehicle } }
                .collectEither(
                    leftCollector = { errors ->
                        selectionState.value = SelectionState.Error
                        analyticsHelper.logError(
                            CommonAnalyticsError.SelectVehicleError,
                            errors.fromThrowable()
                        )
                    },
                    rightCollector = { vehicle ->
                        statusJob?.cancel()
                        statusChecked.value = false
                        statusJob = viewModelScope.launch {
                            // Launched separately so collecting the status flow never blocks the
                            // selection collector. statusChecked becomes true only after that flow
                            // completes, and is reset to false when a new vehicle is selected.
                            fetchVehicleStatus(vehicle)
                        }
                        analyticsHelper.logEvent(
                            CommonAnalyticsEvent.VehicleSelected,
                            setOf(
                                CommonAnalyticsProperty.PreviousVinProperty("null"),
                                CommonAnalyticsProperty.CurrentVinProperty(vehicle.vehicle.id.take(40))
                            )
                        )

                        selectionState.value = SelectionState.Success(vehicle)
                    }
                )
        }
        // The reload branch re-reads the current query, so a reload refetches even when the text
        // is unchanged, which snapshotFlow alone would not emit.
        viewModelScope.launch {
            merge(
                snapshotFlow { searchQuery.value },
                reloadRequests.map { searchQuery.value }
            )
                .flatMapLatest { query ->
                    vehicleListLoadState.value = if (isFirstLoad) {
                        VehicleListLoadState.FirstLoad }
                    else VehicleListLoadState.Loading

                    // flatMapLatest drops the previous query's flow, so results from a stale query
                    // never overwrite newer ones.
                    getVehiclesUseCase(query)
                }
                .collectEither(
                    leftCollector = {
                        vehicleListLoadState.value = VehicleListLoadState.LoadError
                    },
                    rightCollector = { sortedVehicles ->
                        isFirstLoad = false
                        vehicleListLoadState.value = VehicleListLoadState.Success
                        _pagedVehicles.value = sortedVehicles
                    }
                )
        }
        // onEach runs before the buffer, so the id is removed and Pinning is shown at once for
        // every value. The unlimited buffer lets those steps run without waiting for earlier pin
        // calls, which map then processes one at a time in order.
        viewModelScope.launch {
            unpinnedVehicles.filterNotNull()
                .onEach {
                    removeMarkedVehicle(it)
                    pinningState.value = PinningState.Pinning
                }
                .buffer(Channel.UNLIMITED)
                .map { pinVehicleUseCase(it.vehicle.id, !it.isPinned) }
                .collectEither(
                    leftCollector = {
                        pinningState.value = PinningState.Error
                    },
                    rightCollector = { pinningState.value = PinningState.Idle }
                )
        }

        viewModelScope.launch {
            networkMonitor.observe().collect {
                _internetAvailable.value = it.hasInternet
            }
        }
    }

    /**
     * Suspends until the status flow completes. If the job is cancelled by a newer selection,
     * statusChecked is not set to true here.
     */
    private suspend fun fetchVehicleStatus(vehicle: VehicleWithUserData) {
        getVehicleUseCase(vehicle.vehicle.id).collect { vehicleAvailable.value = it !is Either.Left }
        statusChecked.value = true
    }

    /**
     * emit suspends, so it runs in a coroutine rather than on the caller's thread.
     */
    fun reloadVehicles() {
        viewModelScope.launch {
            reloadRequests.emit(Unit)
        }
    }

    /**
     * Only the load state changes here. New items are expected to reach the list through the
     * use-case flow that the listing collector observes.
     */
    fun loadNextPage() {
        viewModelScope.launch {
            vehicleListLoadState.value = VehicleListLoadState.LoadingPage
            when (fetchMoreVehiclesUseCase(searchQuery.value)) {
                is Either.Right -> vehicleListLoadState.value = VehicleListLoadState.Success
                is Either.Left -> vehicleListLoadState.value = VehicleListLoadState.PageLoadError
            }
        }
    }

    /**
     * Builds a new set instead of mutating the current one so the StateFlow sees a new value.
     * Removing an id that is absent gives an equal set, and no emission follows.
     */
    fun removeMarkedVehicle(vehicle: VehicleWithUserData) {
        val updatedMarkedVehicles = _markedVehicleIds.value.toMutableSet()
        updatedMarkedVehicles.remove(VehicleId(vehicle.vehicle.id))
        _markedVehicleIds.value = updatedMarkedVehicles
    }

    /**
     * The retry callback is set on a copy, so RetryState.DEFAULT itself keeps its own
     * onRetryEvent.
     */
    var retryState = mutableStateOf(
        RetryState.DEFAULT.copy().apply {
            onRetryEvent = { reloadVehicles() }
        })
}
