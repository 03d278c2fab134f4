/*
 * Drives the fleet enrollment form by resolving an enrollment id and loading that enrollment's
 * fleet info. It derives each form field, preferring saved-state arguments over the loaded data. A
 * debounced trigger runs a DOT status lookup, and the company details it returns are merged with
 * the other fields into fleetInformationState. postFleetLeadData sends that combined snapshot and
 * records the outcome in mutableState. A lookup only runs after shouldSearch is set, which
 * searchDot does before triggering; init starts one search automatically once a DOT number is
 * known.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.fleet.GetFleetInfoUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.fleet.PostFleetDataUseCase
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidationCompanyData
import com.pribedex.mobile.app.core.domain.enrollment.dot.usecases.GetDotStatusUseCase
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.feature.enrollment.datastore.EnrollmentUserPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class EnrollmentFleetViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val getDotStatusUseCase: GetDotStatusUseCase,
    private val getFleetInfoUseCase: GetFleetInfoUseCase,
    private val postFleetDataUseCase: PostFleetDataUseCase,
    enrollmentUserPreferencesRepository: EnrollmentUserPreferencesRepository,
    @Dispatcher(PrePassDispatchers.IO) dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Holds the pending debounce; each new request cancels it, so only the last request in a 500
     * ms window reaches the trigger.
     */
    private var dotValidationJob: Job? = null

    // The navigation argument takes precedence over the stored current enrollment.
    private val enrollmentId = combine(
        savedStateHandle.getStateFlow<String?>("enrollmentId", null),
        enrollmentUserPreferencesRepository.currentEnrollment
    ) { fromArg, fromDS ->
        (fromArg?.let { UUID.fromString(it) } ?: fromDS?.value)?.let { EnrollmentId(it) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * flatMapLatest drops an in-flight load when the id changes; a null id gives an immediate
     * Error rather than staying Loading.
     */
    private val fleetInfoState = enrollmentId.flatMapLatest { id ->
        id?.value?.let {
            getFleetInfoUseCase(it).toLCEFlow()
        } ?: flowOf(LCE.Error(EnrollmentError.FleetInformationError(CommonError.UnknownError(""))))
    }
        .flowOn(dispatcher)
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000L), LCE.Loading
        )

    /**
     * Falls back to true while fleet info is loading or has failed, so the form assumes the user
     * owns the DOT number until told otherwise.
     */
    private val isDotOwner = combine(
        savedStateHandle.getStateFlow<Boolean?>("enrollment_is_dot_owner", null),
        fleetInfoState
    ) { fromArg, fromState ->
        fromArg ?: fromState.contentOrNull()?.isDotOwner ?: true
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), true)

    /**
     * An empty result here also keeps the init auto-search from firing.
     */
    private val dotNumber = combine(
        savedStateHandle.getStateFlow<String?>("enrollment_dot_number", null),
        fleetInfoState
    ) { fromArg, fromState ->
        fromArg ?: fromState.contentOrNull()?.dotNumber ?: ""
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), "")

    /**
     * -1 marks "no argument", since this getStateFlow needs a non-null default; argument 12 gives
     * 12, argument -1 with loaded size 30 gives 30, and nothing loaded gives 0.
     */
    private val fleetSize = combine(
        savedStateHandle.getStateFlow("enrollment_fleet_size", -1),
        fleetInfoState
    ) { fromArg, fromState ->
        if (fromArg == -1) fromState.contentOrNull()?.fleetSize ?: 0 else fromArg
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), 0)

    /**
     * An argument that is not a key in the map yields null and does not fall back to the loaded
     * travel type.
     */
    private val travelType = combine(
        savedStateHandle.getStateFlow<String?>("enrollment_travel_type", null),
        fleetInfoState
    ) { fromArg, fromState ->
        if (fromArg != null) EnrollmentFleetTravelTypes.map[fromArg] else fromState.contentOrNull()?.travelType
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)


    /**
     * Carries the shouldSearch flag read by the DOT lookup and the result of posting fleet data.
     */
    internal val mutableState = MutableStateFlow(EnrollmentFleetViewModelState.Empty)
    val state: StateFlow<EnrollmentFleetViewModelState> = mutableState

    /**
     * No replay, so an emission made while dotValidationState has no subscriber is dropped.
     */
    private val dotValidationTrigger = MutableSharedFlow<Unit>()
    val dotValidationState =
        dotValidationTrigger.flatMapLatest { flow {
            // Loading goes out first, so when shouldSearch is false the state is left at Loading.
            emit(LCE.Loading)
            if (!state.value.shouldSearch) return@flow
            // Reads the current resolved DOT number, which may still be empty if nothing has
            // loaded.
            val currentDotNumber = dotNumber.first()
            // Requires a resolved enrollment id; without one the lookup ends in an Error.
            val currentEnrollmentId = enrollmentId.first()?.value
                ?: return@flow emit(LCE.Error(EnrollmentError.FleetInformationError(CommonError.UnknownError(""))))
            // toLCE turns the use case result into the Content or Error that the UI reads.
            emit(getDotStatusUseCase.getDotStatus(currentDotNumber, currentEnrollmentId).toLCE())
        } }.stateIn(
            viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = LCE.Loading
        )

    /**
     * Loading and Error map to null and are filtered out, so the last company details found stay
     * in place through a new lookup; it starts at EMPTY.
     */
    private val companyDetails = dotValidationState.flatMapLatest { lce ->
        flow {
            emit(lce.contentOrNull()?.data?.companyDetails)
        }
    }.filterNotNull()
        .stateIn(
            viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = EnrollmentDotValidationCompanyData.EMPTY
        )

    /**
     * Every source is a StateFlow with an initial value, so this emits right away and again
     * whenever any field or the company details change.
     */
    val fleetInformationState = combine(
        isDotOwner,
        dotNumber,
        companyDetails,
        fleetSize,
        travelType
    ) { isDotOwner, dotNumber, companyDetails, fleetSize, travelType ->
        EnrollmentFleetInformation(
            isDotOwner = isDotOwner,
            dotNumber = dotNumber,
            carrierName = companyDetails.carrierName,
            fleetSize = fleetSize,
            travelType = travelType,
            streetAddress = companyDetails.address.street,
            city = companyDetails.address.city,
            state = companyDetails.address.state,
            zipCode = companyDetails.address.zipCode
        )
    }.stateIn(
        viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = EnrollmentFleetInformation.EMPTY
    )

    init {
        viewModelScope.launch {
            // take(1) limits the automatic search to the first non-empty DOT number; later changes
            // need an explicit searchDot call.
            dotNumber.filter { it.isNotEmpty() }
                .take(1)
                .collect { searchDot() }
        }
    }

    /** Switches the DOT lookup on and restarts it. */
    fun searchDot() {
        // The flag must be set before triggering, or the lookup stops right after emitting
        // Loading.
        mutableState.update { it.copy(shouldSearch = true) }
        emitToDotFlow()
    }

    internal fun emitToDotFlow() {
        // For example, calls at 0 ms and 300 ms produce a single trigger at 800 ms.
        dotValidationJob?.cancel()
        dotValidationJob = viewModelScope.launch {
            delay(500)
            dotValidationTrigger.emit(Unit)
        }
    }

    fun postFleetLeadData() {
        // Runs in viewModelScope, so leaving the screen cancels a post that is still in flight.
        viewModelScope.launch {
            mutableState.update { it.copy(postingFleetData = LCE.Loading) }
            // Without a resolved enrollment id the post ends in an Error.
            val currentEnrollmentId = enrollmentId.first()
                ?: return@launch mutableState.update { it.copy(postingFleetData = LCE.Error(EnrollmentError.FleetInformationError(CommonError.UnknownError("")))) }
            // Sends a snapshot of the form as it is when the post runs, once: update may run its
            // lambda again, so the post stays outside it.
            val currentFleetInformation = fleetInformationState.value
            val fleetDataLce =
                postFleetDataUseCase.postFleetData(currentEnrollmentId.value, currentFleetInformation)
                    .toLCE()
            // Copies from the latest state, so a shouldSearch change made during the post is kept.
            mutableState.update { old -> old.copy(postingFleetData = fleetDataLce) }
        }
    }
}
