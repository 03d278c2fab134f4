/*
 * Adapts the screen's state and callbacks to the inner EnrollmentFleetViewContent overload and
 * wraps it in the fleet test-tag prefix.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix

@Composable
internal fun EnrollmentFleetViewContent(
  contentPadding: PaddingValues,
  state: EnrollmentFleetViewModelState,
  dotState: EnrollmentFleetDotValidationState,
  information: EnrollmentFleetInformation,
  onBack: () -> Unit,
  onDotChange: (String) -> Unit,
  onCarrierChange: (String) -> Unit,
  onFleetSizeChange: (String) -> Unit,
  onTravelTypeChange: (String) -> Unit,
) {
  WithTestTagPrefix("fleet") {
    // Inputs are disabled only while posting is Loading. A null value or any other LCE state
    // leaves them enabled. onFleetTypeChanged goes to onDotChange and onFleetCountChanged to
    // onTravelTypeChange. Fleet detail values are turned into strings for onFleetSizeChange.
    EnrollmentFleetViewContent(
      enabled = state.postingFleetData !is LCE.Loading,
      values = contentPadding,
      state = dotState,
      viewModelState = state,
      information = information,
      onNavigateBack = onBack,
      onFleetTypeChanged = onDotChange,
      onFleetDetailChanged = { onFleetSizeChange(it.toString()) },
      onFleetCountChanged = onTravelTypeChange,
    )
  }
}
