/*
 * Calls onSubmit once isDotOwner is true, the DOT number is not blank and the validation
 * transition targets Loading.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.ui.state.LCE

internal suspend fun autoSubmitFleetDot(
  state: EnrollmentFleetDotValidationState,
  onSubmit: () -> Unit,
  isDotOwner: MutableState<Boolean>,
  dotNumber: MutableState<String>,
) {
  // targetState is checked, not the current state, so the submit happens as the transition starts.
  if (isDotOwner.value && dotNumber.value.isNotBlank() && state.transitionState.targetState is LCE.Loading) {

    onSubmit()
  }
}
