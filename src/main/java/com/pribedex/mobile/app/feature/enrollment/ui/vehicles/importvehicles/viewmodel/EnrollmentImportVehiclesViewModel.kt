/*
 * Drives an enrollment screen that pages through vehicles registered under the fleet's DOT number
 * and tracks which vehicles are selected. An enrollment id read from saved state feeds three
 * pipelines: a paged vehicle list built from fleet info, an LCE state of that fleet info, and a
 * collector that seeds the selection from vehicles already stored for the enrollment.
 * storeSelectedVehiclesToDB writes the current selection back under the same id on the IO
 * dispatcher and only logs the outcome. Nothing loads until the "enrollmentId" key holds a value.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.viewmodel

import arrow.core.right
import arrow.core.left
import kotlinx.coroutines.flow.mapNotNull
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.fleet.GetFleetInfoUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.GetDOTRegisteredVehiclesUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.GetVehiclesUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.StoreVehiclesToDBUseCase
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EnrollmentImportVehiclesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @Dispatcher(PrePassDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val getDOTRegisteredVehiclesUseCase: GetDOTRegisteredVehiclesUseCase,
    private val getFleetInfoUseCase: GetFleetInfoUseCase,
    private val getVehiclesUseCase: GetVehiclesUseCase,
    private val storeVehiclesToDBUseCase: StoreVehiclesToDBUseCase,
) : ViewModel() {

    companion object {
        private const val TAG = "EnrollmentImportVehiclesViewModel"
    }

    /**
     * Null is skipped until the key is set, and the stored string must be a UUID in standard form
     * for UUID.fromString to parse it.
     */
    private val enrollmentIdFlow = savedStateHandle.getStateFlow<String?>(
        "enrollmentId",
        null
    )
        .filterNotNull()
        .map { EnrollmentId(UUID.fromString(it)) }

    /**
     * flatMapLatest at both levels means a new id or a new fleet-info emission cancels the current
     * Pager and starts a fresh one, while cachedIn keeps loaded pages in viewModelScope so
     * re-collecting does not reload them.
     */
    val pagedItems: Flow<PagingData<EnrollmentVehicle>> = enrollmentIdFlow
        .flatMapLatest { id ->
            getFleetInfoUseCase(id.value).flatMapLatest { result ->
                when (result) {
                    is Either.Right -> {
                        val info = result.value
                        val dotNumber = info?.dotNumber
                        // Paging starts only when info is non-null and its DOT number has
                        // non-whitespace text. A missing fleet, a blank number and a use-case
                        // error all give an empty list rather than an error.
                        if (info != null && !dotNumber.isNullOrBlank()) {
                            // Any travel type other than INTERSTATE, including null, passes false.
                            val isInterstate = info.travelType == EnrollmentFleetTravelTypes.INTERSTATE
                            // The factory lambda builds a new paging source each time paging is
                            // invalidated, and each page asks for 50 items.
                            Pager(PagingConfig(pageSize = 50)) {
                                DotVehiclesPagingSource(
                                    getDOTRegisteredVehiclesUseCase,
                                    dotNumber,
                                    isInterstate
                                )
                            }.flow
                        } else {
                            flowOf(PagingData.empty())
                        }
                    }
                    is Either.Left -> flowOf(PagingData.empty())
                }
            }
        }
        .cachedIn(viewModelScope)
    
    /**
     * The init collector replaces this list whole each time stored vehicles emit, so any selection
     * made before that emission is overwritten.
     */
    internal val selectedVehicles = MutableStateFlow<List<EnrollmentVehicle>>(emptyList())

    val selectedVehiclesFlow = selectedVehicles.asStateFlow()

    val fleetInfoState: StateFlow<LCE<EnrollmentError, EnrollmentFleetInformation>> =
        enrollmentIdFlow
            .flatMapLatest { enrollmentId ->
                getFleetInfoUseCase(enrollmentId.value)
                    .mapNotNull { result -> result.fold({ it.left() }, { info -> info?.right() }) }
                    .toLCEFlow()
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = LCE.Loading
            )

    init {
        viewModelScope.launch {
            enrollmentIdFlow
                .flatMapLatest { getVehiclesUseCase(it.value) }
                .collect { result ->
                    when (result) {
                        is Either.Right -> {
                            // A null result clears the selection, the same as an error does at the
                            // Left branch.
                            val list = result.value?.vehicles ?: emptyList()
                            selectedVehicles.update { list }
                        }
                        is Either.Left -> {
                            selectedVehicles.update { emptyList() }
                        }
                    }
                }
        }
    }

    fun storeSelectedVehiclesToDB() {
        viewModelScope.launch(ioDispatcher) {
            // first() suspends until an id is present, so an early call waits for the key instead
            // of failing.
            val enrollmentId = enrollmentIdFlow.first()
            // The list is read once here, so selection changes made after this point are not
            // stored.
            val vehicles = selectedVehicles.value
            val enrollmentVehicles = EnrollmentYourVehicles(enrollmentId.value, vehicles)
            when (val result = storeVehiclesToDBUseCase(enrollmentVehicles)) {
                is Either.Right -> {
                    Log.i(TAG, "Success")
                }
                is Either.Left -> {
                    Log.i(TAG, "Error ${result.value}")
                }
            }
        }
    }
}
