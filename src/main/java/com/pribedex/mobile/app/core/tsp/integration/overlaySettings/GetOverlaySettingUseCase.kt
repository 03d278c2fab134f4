package com.pribedex.mobile.app.core.tsp.integration.overlaySettings

import com.pribedex.mobile.app.core.domain.preferences.models.Preferences
import com.pribedex.mobile.app.core.domain.preferences.usecases.GetPreferencesUseCase
import com.pribedex.mobile.app.core.domain.preferences.usecases.HasPreferenceUseCase
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * This use case determines the setting of the overlay notifier,
 * whose possible values are:
 *   <li> true (active)
 *   <li> false (inactive)
 *   <li> null (no setting, the service shouldn't be started)
 * Note that the priority is the following:
 *   - If the overlay is set in the TSP config, this will be used rather than the preference value
 *   - If an overlay preference is stored, its value will be returned
 *      - If the preferences can't be read, ACTIVE is assumed
 *   - Otherwise null is returned
 */
class GetOverlaySettingUseCase @Inject constructor(
    private val preferencesUseCase: GetPreferencesUseCase,
    private val hasPreferenceUseCase: HasPreferenceUseCase,
    private val tspIntegrationManager: TspIntegrationManager,
) {
    /**
     * The returned StateFlow holds defaultEnabledState until the combined flow first emits, so
     * callers may see that value before any source has been read.
     */
    fun observeOverlaySettings(scope: CoroutineScope, defaultEnabledState: Boolean?, started: SharingStarted): StateFlow<Boolean?> {
        // Whether an overlay preference has been stored
        val isOverlayEnableFlow = hasPreferenceUseCase.invoke()

        // The stored preferences holding the overlayNotifierEnabled value
        val isOverlayEnableValue = preferencesUseCase()

        // combine emits only after all three flows have each emitted at least once. Any later
        // change in one of them recomputes the setting.
        return combine(
            isOverlayEnableFlow,
            isOverlayEnableValue,
            tspIntegrationManager.getFlowState().state
        ) { isOverlayEnableFlowResult, isOverlayEnableValueResult, userState ->

            val dbEnabledState = (
                isOverlayEnableValueResult.getOrNull()
                    // Creating a default preference in case that it can't be read
                    ?: Preferences(analyticsEnabled = true, overlayNotifierEnabled = true)
                ).overlayNotifierEnabled

            // A null config value means no override. A failed has-preference read counts as
            // nothing stored, so the result is null even when the preference value itself is
            // readable.
            val tspOverlayEnabled = userState.tspConfiguration.overlay
            when {
                // The TSP config value always overrides the stored preference
                tspOverlayEnabled != null -> tspOverlayEnabled

                // An overlay preference has been stored, so the user's choice is used
                isOverlayEnableFlowResult.getOrNull() == true -> dbEnabledState

                // Default case is returning null, and we shouldn't start the service
                else -> null
            }
        }.stateIn(scope, started, defaultEnabledState)
    }
}
