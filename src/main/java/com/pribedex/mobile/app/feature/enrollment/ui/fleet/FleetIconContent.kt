/*
 * Composable function object that draws the fleet validation icon. It hands LceComponent the DOT
 * validation transition state. FleetLoadingIndicator is the loading content. FleetValidationIcon,
 * given the same view model state, validation state and the value the content lambda receives, is
 * the main content.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix

internal class FleetIconContent(private val state: EnrollmentFleetDotValidationState, private val viewModelState: EnrollmentFleetViewModelState) :
    @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        LceComponent(
            transitionState = state.transitionState,
            modifier = Modifier.testTagWithPrefix(tag = "icon"),
            loadingContent = { FleetLoadingIndicator(viewModelState) },
            content = { FleetValidationIcon(viewModelState, state, it) },
        )
    }
}
