/*
 * Builds and remembers PrePassAppScaffoldState, and lets screens register icon-press handlers on
 * it. calculateWindowSizeClass supplies the default size class from the current window bounds. The
 * two handler composables add a block to the matching deque while they are in composition and
 * remove it when they leave.
 */
@file:JvmName("PrePassAppScaffoldStateKt")

package com.pribedex.mobile.app.core.ui.components.appScaffold

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.window.layout.WindowMetricsCalculator
import com.pribedex.mobile.app.core.ui.components.snackbar.PrePassSnackBarHostState

@Composable
fun rememberAppScaffoldState(
    windowSizeClass: WindowSizeClass = calculateWindowSizeClass(),
    visuals: ScaffoldVisuals = ScaffoldVisualsPreset.FullScreen.visuals,
    snackBarHostState: PrePassSnackBarHostState = remember { PrePassSnackBarHostState() },
    onStartIconPressed: () -> Unit = {},
    onTrailingIconPressed: () -> Unit = {},
): PrePassAppScaffoldState {
    // Keyed on visuals: a different visuals value throws away the saved state and starts again
    // from the new value.
    val visualsState = rememberSaveable(visuals) { mutableStateOf(visuals) }

    // If any key changes, a new state object is built, and handlers registered in the old deques
    // are not carried over.
    return remember(
        windowSizeClass,
        visualsState,
        snackBarHostState,
        onStartIconPressed,
        onTrailingIconPressed,
    ) {
        PrePassAppScaffoldState(windowSizeClass, visualsState, snackBarHostState, onStartIconPressed, onTrailingIconPressed)
    }
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun calculateWindowSizeClass(): WindowSizeClass {
    // Read so that the size class is recalculated when the configuration changes
    LocalConfiguration.current

    // Bounds are in pixels, and LocalDensity converts them to Dp. For example, 1080 px at density
    // 2.625 is about 411 dp, which is classed as Compact width.
    val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(LocalContext.current)
    val size = with(LocalDensity.current) {
        metrics.bounds.toComposeRect().size.toDpSize()
    }

    return WindowSizeClass.calculateFromSize(size)
}

@Composable
fun StartIconPressedHandler(scaffoldState: PrePassAppScaffoldState, block: () -> Unit) {
    // A new block instance disposes the old effect, which removes the old block before the new one
    // is added. remove drops only the first entry that is equal to the block.
    DisposableEffect(scaffoldState, block) {
        scaffoldState.startIconHandlers.add(block)
        onDispose {
            scaffoldState.startIconHandlers.remove(block)
        }
    }
}

@Composable
fun TrailingIconPressedHandler(scaffoldState: PrePassAppScaffoldState, block: () -> Unit) {
    DisposableEffect(scaffoldState, block) {
        scaffoldState.trailingIconHandlers.add(block)
        onDispose {
            scaffoldState.trailingIconHandlers.remove(block)
        }
    }
}
