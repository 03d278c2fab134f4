/*
 * Turns focus interactions from the account number text field into analytics events under a fixed
 * field name. When the field loses focus, it also marks the field as touched in the shared state.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import kotlinx.coroutines.flow.FlowCollector

internal class AccountNumberFocusCollector(
    private val analyticsHelper: AnalyticsHelper,
    private val touchedState: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Only Focus and Unfocus are matched. Other interaction kinds, such as presses, fall
        // through the when statement and have no effect.
        when (value) {
            is FocusInteraction.Focus -> {
                analyticsHelper.trackTextFieldFocus(
                    "bank_account_number_text_field",
                    true,
                )
            }

            is FocusInteraction.Unfocus -> {
                // The touched flag is set before the analytics call and is never set back to false
                // here, so after the first blur it stays true.
                touchedState.value = true
                analyticsHelper.trackTextFieldFocus(
                    "bank_account_number_text_field",
                    false,
                )
            }
        }
    }
}
