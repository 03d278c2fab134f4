/*
 * Collects focus events from a text field's interaction source. For each one it flips isDotOwner
 * and records a focus analytics event, and it suspends for as long as the flow keeps emitting.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus

internal suspend fun MutableInteractionSource.trackFleetDotFocus(
  analyticsHelper: AnalyticsHelper,
  isDotOwner: MutableState<Boolean>,
) {
  interactions.collect {
    when (it) {
      is FocusInteraction.Focus -> {
        // While the field is focused, isDotOwner is false, which stops autoSubmitFleetDot from
        // submitting.
        isDotOwner.value = false

        analyticsHelper.trackTextFieldFocus(
          "dot_#_text_field",
          true,
        )
      }

      is FocusInteraction.Unfocus -> {
        // Losing focus sets it back to true. Interactions other than Focus and Unfocus are
        // ignored.
        isDotOwner.value = true

        analyticsHelper.trackTextFieldFocus(
          "dot_#_text_field",
          false,
        )
      }
    }
  }
}
