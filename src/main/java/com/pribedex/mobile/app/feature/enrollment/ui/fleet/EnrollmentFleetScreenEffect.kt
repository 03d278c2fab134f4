/*
 * Once posting fleet data has finished with content, resets postingFleetData and then calls
 * onDone.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.runtime.State
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.update

suspend fun enrollmentFleetScreenEffect(
  viewModel: EnrollmentFleetViewModel,
  onDone: () -> Unit,
  state: EnrollmentFleetViewModelState,
) {
  if (state.postingFleetData is LCE.Content) {
    // Setting it to null first means a later run sees no Content and does not call onDone again.
    viewModel.mutableState.update {
      it.copy(
        postingFleetData = null,
      )
    }

    onDone()
  }
}
