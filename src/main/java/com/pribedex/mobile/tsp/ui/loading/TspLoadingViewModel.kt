/*
 * Exposes integrationState, which stays Loading until the selected vehicle's id equals the VIN
 * held in the TSP flow state and then becomes Content with that id. It combines the user state,
 * filtered by VIN and token presence, with the selected vehicle id. When the two differ and a
 * token exists, it runs an integration for the VIN. A failure of that integration is reported back
 * into the flow state as an authentication error.
 */
package com.pribedex.mobile.tsp.ui.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetSelectedVehicleUseCase
import com.pribedex.mobile.app.core.domain.vehicle.usecases.TspIntegrateUseCase
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TspLoadingViewModel @Inject constructor(
    getSelectedVehicleUseCase: GetSelectedVehicleUseCase,
    private val integrateUseCase: TspIntegrateUseCase,
    tspIntegrationManager: TspIntegrationManager,
) : ViewModel() {

    /**
     * flowState receives the completion callback and error updates, and its state is read both
     * synchronously and as a flow.
     */
    private val flowState = tspIntegrationManager.getFlowState()
    private val userState = flowState.state

    /**
     * A failed result or a missing id becomes null. distinctUntilChanged stops repeated ids from
     * re-running the combine.
     */
    private val selectedVehicleId: Flow<VehicleId?> =
        getSelectedVehicleUseCase.createSelectedVehicleFlow()
            .map { it.getOrNull()?.id?.let(::VehicleId) }
            .distinctUntilChanged()

    /**
     * A VIN change, or the token first arriving for it, re-runs the combine; token refreshes alone
     * never start another integration.
     */
    private val distinctUserState = userState.distinctUntilChangedBy { state ->
        state.tspVin to state.tspToken.accessToken.isNotEmpty()
    }

    /**
     * integrate is awaited inside the transform, so Loading is emitted only after the call
     * returns. For example, if the selected id is "ABC" and tspVin is "ABC", the result is
     * Content; if the id is null or tspVin is "XYZ", the result is Loading.
     */
    val integrationState: StateFlow<LCE<Nothing, VehicleId>> = distinctUserState
        .combine(selectedVehicleId) { userState, vehicleId ->
            if (vehicleId?.value != null && vehicleId.value == userState.tspVin) {
                // The null check above guarantees that value is non-null here.
                LCE.Content(VehicleId(vehicleId.value))
            } else {
                // With an empty token, no integration starts. The token's later arrival passes the
                // distinct filter and re-enters this branch.
                if (userState.tspToken.accessToken.isNotEmpty()) {
                    // Start processing
                    integrate(userState.tspVin)
                }

                // Success is not reflected here; Content appears only when a later emission makes
                // the ids match.
                LCE.Loading
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), LCE.Loading)

    init {
        // A VIN is already known, so run the completion callback right away
        if (userState.value.tspVin.isNotEmpty()) {
            // This runs once per ViewModel instance, based on the state value at construction.
            flowState.completionCallback()
        }
    }

    /**
     * The error payload is ignored, and any Left is reported as a single AuthenticationFailed for
     * this VIN. A Right result triggers nothing here.
     */
    private suspend fun integrate(vin: String) {
        integrateUseCase.integrate(vin).onLeft { errors ->
            flowState.updateErrors(
                listOf(
                    TSPError.AuthenticationFailed(vin)
                )
            )
        }

    }
}
