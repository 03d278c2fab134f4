/*
 * Entry composable that forwards both arguments unchanged to TspAuthFailedView, keeping its
 * default of no state.
 */
package com.pribedex.mobile.tsp.ui.loading.auth

import androidx.compose.runtime.Composable
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState

@Composable
public fun TspAuthFailedScreen(
    onBackButton: () -> Unit,
    state: TspAppState? = null
) {
    TspAuthFailedView(onBackButton, state)
}
