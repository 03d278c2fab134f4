package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper

@Composable
internal fun EnrollmentFleetBetterPricingSection(
  state: EnrollmentFleetViewModelState,
  analyticsHelper: AnalyticsHelper,
  onAction: (EnrollmentFleetViewModelAction) -> Unit,
  context: Context,
) {
  if (state.shouldShowBetterPricingModal) {
    // These lambdas are remembered so the modal gets the same instances across recompositions.
    // Each is rebuilt only when one of its keys changes.
    val onDismissRequest = remember(analyticsHelper, onAction) {
      { onBetterPricingModalDismissed(analyticsHelper, onAction) }
    }
    val onPrimaryButtonPressed = remember(analyticsHelper, context) {
      { onBetterPricingModalConfirmed(analyticsHelper, context) }
    }
    EnrollmentFleetBetterPricingModal(
      onDismissRequest = onDismissRequest,
      onPrimaryButtonPressed = onPrimaryButtonPressed,
    )
  }
}
