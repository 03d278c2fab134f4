/*
 * Renders the vehicle list item shown when there are no vehicles to list. It draws a spacer with
 * zero height when compact and 23 dp otherwise, then the retry placeholder. The placeholder takes
 * its retry count from the given RetryState.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.feature.enrollment.ui.common.components.RetryActionLambda
import com.pribedex.mobile.app.feature.vehicle.components.NoVehiclesLoadedRetry
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.RetryState

// Vehicle screen LazyColumn item that renders a top spacer followed by the
// "no vehicles / retry" placeholder.
internal class NoVehiclesLoadedItem(
    private val compact: Boolean,
    private val hasVehicles: Boolean,
    private val state: RetryState,
) {
    @Composable
    @JvmName("invoke")
    operator fun invoke(scope: LazyItemScope) {
        Column {
            Spacer(
                modifier = Modifier.height((if (compact) 0 else 23).dp),
            )
            // The placeholder shows an error only when hasVehicles is false. The retry action is
            // built from 1, the state and hasVehicles. It is remembered, so a new action is made
            // only when state or hasVehicles changes.
            NoVehiclesLoadedRetry(
                isError = !hasVehicles,
                retryCount = state.retryCount,
                onRetry = remember(state, hasVehicles) { RetryActionLambda(1, state, hasVehicles) },
            )
        }
    }
}
