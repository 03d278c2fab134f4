package com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.offering.usecases.GetEnrollmentOfferingsUseCase
import com.pribedex.mobile.app.core.domain.enrollment.offering.usecases.ReloadEnrollmentOfferingsUseCase
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.datastore.EnrollmentUserPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class EnrollmentPricingViewModel @Inject constructor(
    handle: SavedStateHandle,
    geouc: GetEnrollmentOfferingsUseCase,
    private val reloadUseCase: ReloadEnrollmentOfferingsUseCase,
    val userPreferencesRepository: EnrollmentUserPreferencesRepository,
) : ViewModel() {

    /**
     * Merges reload results with the offerings flow. It starts as Loading and keeps its upstream
     * alive for 5 seconds after the last collector leaves, so a quick resubscribe reuses it.
     */
    val state: StateFlow<LCE<*>> = merge(
        MutableSharedFlow<Unit>().transformLatest {
            // transformLatest cancels a reload still in flight when a newer trigger arrives.
            emitAll(flow<LCE<*>> {
                // Loading is emitted before the reload so the screen shows progress.
                emit(LCE.Loading)
                val result = reloadUseCase()
                // Only a failed reload is emitted here
                if (result is Either.Left) {
                    emit(LCE.Error(result.value))
                }
            })
        },
        geouc().toLCEFlow()
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LCE.Loading)

}
