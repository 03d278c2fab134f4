/*
 * Lays out the fleet validation message in a full-width row, centered horizontally and aligned to
 * the top. The body comes from an LceComponent driven by the same transition state the icon
 * component uses.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix

internal class FleetMessageContent(private val state: EnrollmentFleetDotValidationState, private val viewModelState: EnrollmentFleetViewModelState) : @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        // Inside the content lambda, this is the BoxScope receiver that LceComponent supplies, and
        // it is the validation value. A fresh FleetMessageBoxContent is built each time that
        // lambda composes and is invoked immediately with both.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // No loading content is passed, so only the message box appears.
            LceComponent(
                transitionState = state.transitionState,
                modifier = Modifier.testTagWithPrefix(tag = "message"),
                loadingContent = {},
                content = { FleetMessageBoxContent(state, viewModelState)(this, it) },
            )
        }
    }
}
