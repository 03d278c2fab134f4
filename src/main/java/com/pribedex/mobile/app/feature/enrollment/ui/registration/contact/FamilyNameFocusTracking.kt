/*
 * Turns focus changes on a text field's interaction stream into analytics events under the name
 * "last_name_text_field", with true on focus and false on unfocus. It suspends for as long as the
 * stream is collected, so it has to run in a coroutine that lives as long as the field.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus

/**
 * Tracks focus events for the family name field.
 */
internal suspend fun trackFamilyNameFocus(
    interactionSource: MutableInteractionSource,
    analyticsHelper: AnalyticsHelper
) {
    // collect does not return on its own, and interaction types other than Focus and Unfocus, such
    // as presses, fall through the when and are ignored.
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is FocusInteraction.Focus -> {
                analyticsHelper.trackTextFieldFocus(
                    "last_name_text_field",
                    true
                )
            }
            is FocusInteraction.Unfocus -> {
                analyticsHelper.trackTextFieldFocus(
                    "last_name_text_field",
                    false
                )
            }
        }
    }
}
