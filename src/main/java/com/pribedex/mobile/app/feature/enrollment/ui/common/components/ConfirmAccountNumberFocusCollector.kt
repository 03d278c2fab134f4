/*
 * Maps focus changes on the confirm account number field to analytics events, reporting true on
 * gain and false on loss. On loss it also sets the shared touched state, so code reading that
 * state can tell that the user has left the field.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmAccountNumberFocusCollector(
    private val analyticsHelper: AnalyticsHelper,
    private val touchedState: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Interactions other than Focus and Unfocus are ignored, because this when statement has
        // no else branch.
        when (value) {
            is FocusInteraction.Focus -> {
                analyticsHelper.trackTextFieldFocus(
                    "confirm_bank_account_number_text_field",
                    true,
                )
            }

            is FocusInteraction.Unfocus -> {
                // Any blur sets the flag, even if the field is still empty, and this collector
                // never clears it.
                touchedState.value = true
                analyticsHelper.trackTextFieldFocus(
                    "confirm_bank_account_number_text_field",
                    false,
                )
            }
        }
    }
}
