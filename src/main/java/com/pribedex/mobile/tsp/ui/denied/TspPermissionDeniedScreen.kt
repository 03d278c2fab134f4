/*
 * Wraps TspPermissionDeniedView, turning a null retry callback into an empty lambda so the view
 * always gets a non-null click handler.
 */
package com.pribedex.mobile.tsp.ui.denied

import androidx.compose.runtime.Composable
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState

@Composable
fun TspPermissionDeniedScreen(
    tspAppState: TspAppState,
    onRetry: (() -> Unit)? = {}
) {
    TspPermissionDeniedView(
        tspAppState = tspAppState,
        onUserClickRetry = onRetry ?: {}
    )
}
