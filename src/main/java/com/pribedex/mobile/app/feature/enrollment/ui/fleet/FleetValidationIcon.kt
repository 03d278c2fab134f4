/*
 * While state.shouldSearch is true, shows a check icon if the looked-up company is active and an
 * error icon otherwise. When it is false, nothing is drawn.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircleOutline
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidation
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.getHighlightColor

@Composable
internal fun BoxScope.FleetValidationIcon(
  state: EnrollmentFleetViewModelState,
  dotState: EnrollmentFleetDotValidationState,
  validation: EnrollmentDotValidation,
) {
  if (state.shouldSearch) {
    // validation.data.companyDetails is read without a check, so the validation passed in must
    // already hold company details whenever shouldSearch is true.
    if (validation.data.companyDetails.isActive) {
      // The active tint comes from getHighlightColor over the theme colors, while the inactive
      // branch below uses the theme's standard error color.
      Icon(
        imageVector = Icons.Rounded.CheckCircleOutline,
        contentDescription = "",
        tint = getHighlightColor(colors = PrePassTheme.colors),
      )
    } else {
      Icon(
        imageVector = Icons.Rounded.ErrorOutline,
        contentDescription = "",
        tint = PrePassTheme.colors.standard.error,
      )
    }
  }
}
