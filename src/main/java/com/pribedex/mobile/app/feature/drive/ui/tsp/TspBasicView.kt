/*
 * Composable that hands rendering to DriveModeView, passing through its modifier, view state,
 * enabled flag and click handler.
 */
package com.pribedex.mobile.app.feature.drive.ui.tsp

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.feature.drive.ui.DriveModeView
import com.pribedex.mobile.app.feature.drive.ui.DriveModeViewState

@Composable
fun TspBasicView(
    modifier: Modifier = Modifier,
    viewState: DriveModeViewState = DriveModeViewState.DEFAULT,
    @StringRes flags: Int,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The arguments are positional, so they must stay in the same order as DriveModeView's
    // parameters.
    DriveModeView(
        modifier,
        viewState,
        enabled,
        onClick
    )
}
