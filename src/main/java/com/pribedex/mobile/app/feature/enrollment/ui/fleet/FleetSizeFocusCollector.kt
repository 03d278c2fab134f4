/*
 * Collector that turns focus interactions from the fleet size field into analytics events,
 * reporting true on focus and false on unfocus.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import kotlinx.coroutines.flow.FlowCollector

internal class FleetSizeFocusCollector(
  private val analyticsHelper: AnalyticsHelper,
) : FlowCollector<Interaction> {

  /**
   * Runs once for each emitted interaction. Anything that is neither Focus nor Unfocus falls
   * through the when and is dropped, so presses and drags record nothing.
   */
  override suspend fun emit(value: Interaction) {
    when (value) {
      is FocusInteraction.Focus -> {
        analyticsHelper.trackTextFieldFocus(
          "fleet_size_text_field",
          true,
        )
      }

      is FocusInteraction.Unfocus -> {
        analyticsHelper.trackTextFieldFocus(
          "fleet_size_text_field",
          false,
        )
      }
    }
  }
}
