/*
 * Wraps an optional LCE as a composable lambda and renders it through LceComponent with empty
 * loading, error and content slots.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.state.LCE

internal class VinFieldLceWithLoadingSlots(
    private val lce: LCE<*, *>?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null lce skips the call, so nothing is drawn.
        lce?.let { LceComponent(lce = it, loadingContent = {}, error = {}, content = {}) }
    }
}
