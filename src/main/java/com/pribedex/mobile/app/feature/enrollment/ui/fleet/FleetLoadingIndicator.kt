/*
 * Draws a 24 dp circular spinner centred in the enclosing Box, only while state.shouldSearch is
 * true. The BoxScope receiver is what makes align available.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun BoxScope.FleetLoadingIndicator(
  state: EnrollmentFleetViewModelState,
) {
  if (state.shouldSearch) {
    // The spinner is indeterminate because no progress value is passed.
    CircularProgressIndicator(
      modifier = Modifier
        .size(24.dp)
        .align(Alignment.Center),
    )
  }
}
