/*
 * Holds the scaffold's shared state: the window size class, a Compose state wrapping the current
 * ScaffoldVisuals, the snackbar host state, and two deques of icon-press handlers. Each deque
 * starts with the callback given to the constructor. Handler composables append to the deques and
 * later remove from them.
 */
package com.pribedex.mobile.app.core.ui.components.appScaffold

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import com.pribedex.mobile.app.core.ui.components.snackbar.PrePassSnackBarHostState
import kotlin.collections.ArrayDeque

@Stable
class PrePassAppScaffoldState(
    val windowSizeClass: WindowSizeClass,
    visuals: MutableState<ScaffoldVisuals>,
    val snackBarHostState: PrePassSnackBarHostState,
    onStartIconPressed: () -> Unit,
    onTrailingIconPressed: () -> Unit
) {
    /**
     * Reads through visualsState, so composables that use this getter recompose when the state
     * value changes.
     */
    val visuals: ScaffoldVisuals
        get() = visualsState.value

    /**
     * Returns true for Medium or Expanded height, so only Compact height gives false.
     */
    fun isHeightMediumOrExpanded(): Boolean =
        windowSizeClass.heightSizeClass == WindowHeightSizeClass.Expanded
                || windowSizeClass.heightSizeClass == WindowHeightSizeClass.Medium

    fun isWidthMediumOrExpanded(): Boolean =
        windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded
                || windowSizeClass.widthSizeClass == WindowWidthSizeClass.Medium

    /**
     * ArrayDeque.add appends, so the newest registered handler always sits at the end, after the
     * constructor's callback.
     */
    val startIconHandlers = ArrayDeque(listOf(onStartIconPressed))
    val trailingIconHandlers = ArrayDeque(listOf(onTrailingIconPressed))

    val visualsState: MutableState<ScaffoldVisuals> = visuals
}
