/*
 * Converts the field's interaction stream into analytics events: focus gained or lost is reported
 * under the "first_name_text_field" key.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import kotlinx.coroutines.flow.FlowCollector

// Reports focus changes of the first-name field to analytics.
internal class GivenNameFocusCollector(
    private val analyticsHelper: AnalyticsHelper,
) : FlowCollector<Interaction> {
    /**
     * Called once per interaction while the collecting coroutine runs.
     */
    override suspend fun emit(value: Interaction) {
        // There is no else branch, so presses, drags, hovers and any other interaction are dropped
        // without tracking.
        when {
            // Focus gained is reported as true.
            value is FocusInteraction.Focus -> {
                analyticsHelper.trackTextFieldFocus(
                    "first_name_text_field",
                    true,
                )
            }
            // Focus lost is reported as false, so each focus and unfocus pair yields two events.
            value is FocusInteraction.Unfocus -> {
                analyticsHelper.trackTextFieldFocus(
                    "first_name_text_field",
                    false,
                )
            }
        }
    }
}
