/*
 * Exposes the pricing screen's offerings as a single load/content/error state by merging two
 * streams: a reload branch and the offerings stream from the get use case. Before it is turned
 * into LCE, each offerings result must hold a non-empty list. The reload branch only adds Loading
 * and failures, so content always comes from the offerings stream. The merged flow is shared in
 * the view model scope and starts as Loading.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing

import arrow.core.flatMap
import kotlinx.coroutines.flow.map
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import arrow.core.left
import arrow.core.right
import arrow.core.toNonEmptyListOrNull
import arrow.core.NonEmptyList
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
     * WhileSubscribed(5000) keeps collecting upstream for 5 seconds after the last collector
     * leaves, so a short gap such as a configuration change does not restart loading.
     */
    val state: StateFlow<LCE<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>> = merge(
        MutableSharedFlow<Unit>().transformLatest {
            emitAll(flow<LCE<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>> {
                emit(LCE.Loading)
                // A successful reload emits nothing here, so the state stays Loading until the
                // offerings stream emits its next value.
                val result = reloadUseCase()
                // Only a failed reload is emitted here
                if (result is Either.Left) {
                    emit(LCE.Error(result.value))
                }
            })
        },
        // An empty offerings list counts as an error, so content always has at least one row.
        geouc().map { result ->
            result.flatMap { it.toNonEmptyListOrNull()?.right() ?: EnrollmentOfferingsError.EnrollmentOfferingsEmptyError().left() }
        }.toLCEFlow()
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LCE.Loading)

}
