/*
 * Listens to a text field's interactions and reports focus gains and losses to analytics under the
 * plate field's key. Losing focus also marks the field as touched in the shared state.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import kotlinx.coroutines.flow.FlowCollector

internal class PlateFocusCollector(
    private val analyticsHelper: AnalyticsHelper,
    private val touchedState: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is FocusInteraction.Focus -> {
                analyticsHelper.trackTextFieldFocus(
                    "plate_text_field",
                    true,
                )
            }
            is FocusInteraction.Unfocus -> {
                analyticsHelper.trackTextFieldFocus(
                    "plate_text_field",
                    false,
                )
                // Set only on Unfocus, after the event is tracked, so the field counts as touched
                // once the user leaves it. Interactions other than Focus and Unfocus match no
                // branch and are ignored.
                touchedState.value = true
            }
        }
    }
}
