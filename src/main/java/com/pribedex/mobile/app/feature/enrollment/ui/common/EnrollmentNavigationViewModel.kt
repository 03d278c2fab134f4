/*
 * Builds one navigation state for the enrollment flow from four inputs: the enrollment id, fleet
 * info fetched for that id, the stored selected offering and the stored last screen.
 * enrollmentIdState feeds fleetInfoState, and both feed state along with the two preference flows.
 * The first time an id appears, state checks it once against an expiration window. If the
 * enrollment has expired, it deletes incomplete enrollments, clears the stored enrollment and
 * hides that id. updateUserLastStep writes the last screen, which flows back into state through
 * the preferences repository.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.DeleteAllIncompleteEnrollmentsUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.GetCurrentEnrollmentStepUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.GetEnrollmentLastUpdatedUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.fleet.GetFleetInfoUseCase
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.feature.enrollment.datastore.EnrollmentUserPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EnrollmentNavigationViewModel
    @Inject
    constructor(
        handle: SavedStateHandle,
        val runtimeConfigMonitor: RuntimeConfigMonitor,
        val getCurrentEnrollmentStepUseCase: GetCurrentEnrollmentStepUseCase,
        val getEnrollmentLastUpdatedUseCase: GetEnrollmentLastUpdatedUseCase,
        val getFleetInfoUseCase: GetFleetInfoUseCase,
        val deleteAllIncompleteEnrollmentsUseCase: DeleteAllIncompleteEnrollmentsUseCase,
        val enrollmentUserPreferencesRepository: EnrollmentUserPreferencesRepository,
    ) : ViewModel() {
        // Set on the first emission that carries an id, so the expiration check runs at most once
        // per ViewModel, even if the id changes later.
        private var expirationChecked = false
        // Remembers the id found expired, so later emissions keep hiding it even if the stored
        // enrollment has not been cleared yet.
        private var expiredEnrollmentId: UUID? = null

        private val enrollmentIdState =
            combine(
                handle.getStateFlow<String?>("enrollmentId", null),
                enrollmentUserPreferencesRepository.currentEnrollment,
            ) { id, savedEnrollmentId ->
                when {
                    // The navigation argument takes priority over the stored enrollment and must
                    // parse as a UUID string.
                    id != null -> LCE.Content(EnrollmentId(UUID.fromString(id)))
                    // When both sources are null the result is Content(null), not Loading, so the
                    // other flows can tell "no enrollment" apart from "not known yet".
                    savedEnrollmentId != null -> LCE.Content(savedEnrollmentId)
                    else -> LCE.Content(null)
                }
            }.stateIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = LCE.Loading,
            )

        private val fleetInfoState =
            enrollmentIdState
                .filterNotNull()
                .filter {
                    // Drops the Loading initial value, so no fleet fetch starts before the id is
                    // resolved.
                    it is LCE.Content<*>
                }.flatMapLatest {
                    // flatMapLatest cancels any fleet fetch still running for a previous id when a
                    // new id arrives.
                    val enrollmentId = it.contentOrNull()?.value
                    if (enrollmentId != null) {
                        getFleetInfoUseCase
                            .invoke(enrollmentId)
                            .toLCEFlow()
                    } else {
                        // Emits Content(null) with no enrollment, so the fleet state settles
                        // instead of staying Loading.
                        flowOf(LCE.Content(null))
                    }
                }.stateIn(
                    viewModelScope,
                    started = SharingStarted.WhileSubscribed(5_000),
                    initialValue = LCE.Loading,
                )

        val state =
            combine(
                enrollmentIdState,
                fleetInfoState,
                enrollmentUserPreferencesRepository.selectedOffering,
                enrollmentUserPreferencesRepository.lastUserScreen,
            ) { enrollmentIdLce, fleetInfoLce, offeringId, lastCompletedStep ->
                if (enrollmentIdLce !is LCE.Content<*>) return@combine EnrollmentNavigationViewModelState.EMPTY

                // The raw id is kept in a local var so the expiration logic below can blank it out
                // for this emission only.
                var enrollmentId = enrollmentIdLce.contentOrNull()?.value
                var selectedOfferingId = offeringId?.value

                // An enrollment already found expired stays hidden on later emissions.
                if (enrollmentId != null && enrollmentId == expiredEnrollmentId) {
                    enrollmentId = null
                    selectedOfferingId = null
                }

                // Runs inside the combine transform and suspends on the first config snapshot and
                // the first last-updated value. A Left result is ignored, which leaves the
                // enrollment visible.
                if (!expirationChecked && enrollmentId != null) {
                    expirationChecked = true
                    val runtimeConfigs = runtimeConfigMonitor.configs.first()
                    val enrollmentLastUpdated = getEnrollmentLastUpdatedUseCase(EnrollmentId(enrollmentId)).first()
                    enrollmentLastUpdated.fold(
                        ifLeft = {
                        },
                        ifRight = {
                            val timestamp = LocalDateTime.parse(it)
                            val enrollmentExpiration =
                                runtimeConfigs["enrollment_expiration_iso"]
                                    .resolveOrDefault(default = 10.minutes)
                            if (timestamp.plusMinutes(enrollmentExpiration.inWholeMinutes).isBefore(LocalDateTime.now())) {
                                // With a last update at 10:00 and the 10-minute default passed to
                                // resolveOrDefault, the enrollment expires once now is after
                                // 10:10. The window is truncated to whole minutes. Deletion runs
                                // in a separate coroutine, so this emission does not wait for it.
                                viewModelScope.launch {
                                    deleteAllIncompleteEnrollmentsUseCase()
                                    enrollmentUserPreferencesRepository.clearEnrollment()
                                }
                                expiredEnrollmentId = enrollmentId
                                // Clearing the argument makes enrollmentIdState fall back to the
                                // stored enrollment, which may still be this id until
                                // clearEnrollment finishes. The check near the top of the
                                // transform covers that case.
                                handle.set<String?>("enrollmentId", null)
                                enrollmentId = null
                                selectedOfferingId = null
                            }
                        },
                    )
                }

                // Null while fleet info is loading or has failed, so both fleet fields in the
                // state become null.
                val fleetInfo = fleetInfoLce.contentOrNull()

                // given the enrollment id resolve what is the step for the enrollment
                val enrollmentStep =
                    enrollmentId.let {
                        if (it != null) {
                            // A failed step resolution gives a null step, which the ordinal checks
                            // below treat as position 0.
                            getCurrentEnrollmentStepUseCase
                                .resolveCurrentStep(
                                    enrollmentId = it,
                                ).getOrNull()
                        } else if (enrollmentIdLce == LCE.Loading || selectedOfferingId == null) {
                            // With no enrollment, the flow starts at PRICING until an offering is
                            // chosen, and at CONTACT after that.
                            EnrollmentStep.PRICING
                        } else {
                            EnrollmentStep.CONTACT
                        }
                    }

                // the step saved by the user never goes past the resolved step
                val currentStepSavedByTheUser =
                    (
                        if ((lastCompletedStep?.ordinal ?: 0) >= (enrollmentStep?.ordinal ?: 0)) {
                            // The step taken is whichever sits earlier in the order, and an equal
                            // saved step resolves to the resolved one. For example, saved ordinal
                            // 2 with resolved 4 gives the saved step, and saved 6 with resolved 4
                            // gives the resolved step. If both are null, the result is PRICING.
                            enrollmentStep
                        } else {
                            lastCompletedStep
                        }
                    ) ?: EnrollmentStep.PRICING

                // thresholds are positions in the enrollment step order
                val accountCreated = (enrollmentStep?.ordinal ?: 0) >= 5
                // Worked example: at ordinal 5 the account counts as created, but the user is not
                // logged in and needs no verification. A null step counts as 0, so it needs
                // verification and has neither flag set.
                val isLoggedInComplete = (enrollmentStep?.ordinal ?: 0) > 5
                val needsVerification = (enrollmentStep?.ordinal ?: 0) <= 3
                EnrollmentNavigationViewModelState(
                    offeringId = selectedOfferingId?.let(::EnrollmentOfferingId),
                    enrollmentId = enrollmentId?.let(::EnrollmentId),
                    fleetTravelType = fleetInfo?.travelType,
                    isDOTOwner = fleetInfo?.isDotOwner,
                    needsVerification = needsVerification,
                    accountCreated = accountCreated,
                    isUserLoggedIn = isLoggedInComplete,
                    currentStep = currentStepSavedByTheUser,
                )
            }.stateIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = EnrollmentNavigationViewModelState.EMPTY,
            )

        // Fire-and-forget write. The lastUserScreen flow re-emits afterwards, so state is
        // recomputed with the new step, which is still capped by the resolved step.
        fun updateUserLastStep(enrollmentStep: EnrollmentStep) {
            viewModelScope.launch {
                enrollmentUserPreferencesRepository.saveLastUserScreen(enrollmentStep)
            }
        }
    }
