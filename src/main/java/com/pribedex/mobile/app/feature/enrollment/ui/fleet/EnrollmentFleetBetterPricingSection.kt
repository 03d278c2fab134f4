/*
 * Shows the better-pricing modal while the view-model state asks for it and wires its two buttons
 * to handlers. Each handler first records an analytics button event under the
 * tell_us_about_your_fleet screen, then either reports false through onAction or opens the phone
 * dialer.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import android.net.Uri
import android.content.Intent
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper

/**
 * The modal stays on screen until state.shouldShowBetterPricingModal becomes false, and this
 * function never changes that flag itself.
 */
@Composable
internal fun EnrollmentFleetBetterPricingSection(
  state: EnrollmentFleetViewModelState,
  analyticsHelper: AnalyticsHelper,
  onAction: (Boolean) -> Unit,
  context: Context,
) {
  if (state.shouldShowBetterPricingModal) {
    // remember keeps one lambda instance across recompositions until analyticsHelper or onAction
    // changes, so the modal is not handed a new callback on each pass.
    val onDismissRequest = remember(analyticsHelper, onAction) {
      { onBetterPricingModalDismissed(analyticsHelper, onAction) }
    }
    // Keyed on context too, because the confirm handler uses it to start the dial activity.
    val onPrimaryButtonPressed = remember(analyticsHelper, context) {
      { onBetterPricingModalConfirmed(analyticsHelper, context) }
    }
    EnrollmentFleetBetterPricingModal(
      onDismissRequest = onDismissRequest,
      onPrimaryButtonPressed = onPrimaryButtonPressed,
    )
  }
}

/** Reports the dismissal and hides the modal. */
private fun onBetterPricingModalDismissed(analyticsHelper: AnalyticsHelper, onAction: (Boolean) -> Unit) {
  analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent("better_pricing_dismiss", "tell_us_about_your_fleet"))
  onAction(false)
}

/** Reports the call to action and opens the dialer on the sales number. */
private fun onBetterPricingModalConfirmed(analyticsHelper: AnalyticsHelper, context: Context) {
  analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent("better_pricing_call", "tell_us_about_your_fleet"))
  // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place the
  // call.
  context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:1-800-555-0100")))
}
