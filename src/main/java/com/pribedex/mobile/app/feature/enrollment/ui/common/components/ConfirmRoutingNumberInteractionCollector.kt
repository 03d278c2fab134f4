/*
 * Collects a text field's interaction stream and reports each focus gain and focus loss to
 * analytics under the confirm routing number field key. Every unfocus also sets the shared touched
 * state to true, so the field only counts as touched once the user leaves it. Interactions other
 * than Focus and Unfocus fall through the when and have no effect.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmRoutingNumberInteractionCollector(
    private val analyticsHelper: AnalyticsHelper,
    private val touchedState: MutableState<Boolean>
) :
    FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        when (value) {
            is FocusInteraction.Focus ->
                analyticsHelper.trackTextFieldFocus(
                    "confirm_bank_routing_number_text_field", true
                )

            is FocusInteraction.Unfocus -> {
                // The flag is set before the analytics call, so a suspend or failure in tracking
                // cannot leave the field unmarked.
                touchedState.value = true
                analyticsHelper.trackTextFieldFocus(
                    "confirm_bank_routing_number_text_field", false
                )
            }
        }
    }
}
