/*
 * Reports each focus gain or loss of the phone number field to analytics under the
 * "mobile_phone_text_field" key, in the same way as the given-name collector.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import kotlinx.coroutines.flow.FlowCollector

// Reports focus changes of the mobile phone field to analytics.
internal class PhoneNumberFocusCollector(
    private val analyticsHelper: AnalyticsHelper,
) : FlowCollector<Interaction> {
    /**
     * Invoked per interaction emitted to the flow this collector is attached to.
     */
    override suspend fun emit(value: Interaction) {
        // Without an else branch, non-focus interactions produce no event.
        when {
            // Focus gained is reported as true.
            value is FocusInteraction.Focus -> {
                analyticsHelper.trackTextFieldFocus(
                    "mobile_phone_text_field",
                    true,
                )
            }
            // Focus lost is reported as false.
            value is FocusInteraction.Unfocus -> {
                analyticsHelper.trackTextFieldFocus(
                    "mobile_phone_text_field",
                    false,
                )
            }
        }
    }
}
