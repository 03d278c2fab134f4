/*
 * Sends an analytics event each time the email text field gains or loses focus, by collecting
 * focus interactions from the interaction source it was built with.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus

internal class EmailFieldFocusEffect(
    private val interactionSource: MutableInteractionSource,
    private val analyticsHelper: AnalyticsHelper,
) {
    suspend fun run() {
        // collect does not return on its own, so run suspends until its coroutine is cancelled,
        // and interactions other than focus changes are ignored.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    analyticsHelper.trackTextFieldFocus(
                        "email_text_field", true
                    )
                }

                is FocusInteraction.Unfocus -> {
                    analyticsHelper.trackTextFieldFocus(
                        "email_text_field", false
                    )
                }
            }
        }
    }
}
