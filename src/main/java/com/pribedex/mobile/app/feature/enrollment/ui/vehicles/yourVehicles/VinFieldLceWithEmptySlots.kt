/*
 * Wraps an optional LCE as a composable lambda that passes it to LceComponent with blank error and
 * content slots.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.state.LCE

/**
 * A null lce makes invoke emit nothing.
 */
internal class VinFieldLceWithEmptySlots(
    private val lce: LCE<*, *>?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The slot before these two keeps its default here
        lce?.let { LceComponent(lce = it, error = {}, content = {}) }
    }
}
