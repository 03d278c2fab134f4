/*
 * Opens the sheet at most once per request, only when the flag is set and the state is Content.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun showSheetWhenContentLoaded(
    lce: LCE<*, *>,
    scope: CoroutineScope,
    state: MutableState<Boolean>,
    sheetState: SheetState,
) {
    if (state.value && lce is LCE.Content<*>) {
        scope.launch { sheetState.show() }
        // The flag is cleared right after the launch, before show finishes. A repeated call during
        // the animation therefore does nothing.
        state.value = false
    }
}
