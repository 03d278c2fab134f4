/*
 * Renders the message shown once DOT validation data is available. If no search was requested it
 * renders nothing. For an active company it shows the carrier name in the highlight color.
 * Otherwise it shows a warning text with a phone number. Both texts use bodyLarge at 12sp,
 * semibold, with a 16sp line height.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidation
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.highlight

internal class FleetMessageBoxContent(private val state: EnrollmentFleetDotValidationState, private val viewModelState: EnrollmentFleetViewModelState) :
    @Composable ((BoxScope, EnrollmentDotValidation) -> Unit) {
    @Composable
    override operator fun invoke(scope: BoxScope, it: EnrollmentDotValidation) {
        // Returning early emits no Text, so the surrounding box stays empty while shouldSearch is
        // false, even with loaded validation data.
        if (!viewModelState.shouldSearch) return
        with(scope) {
            if (it.data.companyDetails.isActive) {
                Text(
                    text = it.data.companyDetails.carrierName,
                    color = PrePassTheme.colors.highlight,
                    style = PrePassTheme.typography.bodyLarge.copy(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 16.sp,
                    ),
                )
            } else {
                // The phone number fills the format argument of the warning string resource. The
                // onSurface color sets this branch apart from the highlighted carrier name.
                Text(
                    text = stringResource(R.string.enrollment_search_error_flow_warn, "1-800-555-0100"),
                    color = PrePassTheme.colors.standard.onSurface,
                    style = PrePassTheme.typography.bodyLarge.copy(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 16.sp,
                    ),
                )
            }
        }
    }
}
