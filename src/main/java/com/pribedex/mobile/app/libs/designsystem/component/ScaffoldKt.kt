/*
 * Lays out a screen with a top bar, main content, snackbar, floating action button and bottom bar
 * on a surface, and passes content the padding it needs to clear the bars and window insets.
 * PrePassScaffold tracks which insets ancestors have already consumed, and lets the bottom bar
 * report how far it overlays the content through BottomBarScope. It then hands those values to
 * PrePassScaffoldLayout. That layout measures every bar first, derives two padding sets from their
 * heights, composes the content with both, and places the bars over it.
 */
@file:JvmName("ScaffoldKt")

package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.MutableWindowInsets
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.onConsumedWindowInsetsChanged
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.FabPosition
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.contentColorFor

/**
 * Used as the floating action button's margin from the side edge and from the top of the bottom
 * bar.
 */
internal val defaultPadding = 16.dp

/**
 * Slot keys for subcompose, so each part is composed and measured separately within one layout
 * pass.
 */
internal enum class ScaffoldLayoutContent { TopBar, MainContent, Snackbar, Fab, BottomBar }

@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("PrePassScaffold_TvnljyQ")
fun PrePassScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable BottomBarScope.() -> Unit = {},
    snackbar: @Composable () -> Unit = {},
    floatingAction: @Composable () -> Unit = {},
    fabPosition: FabPosition = FabPosition.End,
    containerColor: Color = PrePassTheme.colors.standard.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PrePassScaffoldPaddingValues) -> Unit,
) {
    // Rebuilt only when the insets argument changes. The consumed-insets callback below then
    // rewrites its value so content padding leaves out insets an ancestor already handled. For
    // example, if a parent consumed the status bar, the top padding no longer includes it.
    val contentWindowScaffoldInsets = remember(contentWindowInsets) {
        MutableWindowInsets(contentWindowInsets)
    }

    // How far the bottom bar overlays the content.
    val bottomBarHeight = remember { mutableStateOf(0.dp) }

    // Remembered once. overlayAboveBottomBar only records the height into state and returns the
    // modifier unchanged, so it reports a value without altering the bar's own layout; the last
    // call wins.
    val bottomBarScope = remember {
        object : BottomBarScope {
            override fun Modifier.overlayAboveBottomBar(height: Dp): Modifier {
                bottomBarHeight.value = height
                return this
            }
        }
    }

    Surface(
        modifier = modifier.onConsumedWindowInsetsChanged { consumedWindowInsets ->
            contentWindowScaffoldInsets.insets = contentWindowInsets.exclude(consumedWindowInsets)
        },
        color = containerColor,
        contentColor = contentColor,
    ) {
        // Binds the scope so the layout receives a plain composable with no receiver.
        val bottomBarContent: @Composable () -> Unit = { bottomBar(bottomBarScope) }

        // bottomBarHeight is read here, so a newly reported overlay height recomposes this
        // function and remeasures the layout.
        PrePassScaffoldLayout(
            fabPosition = fabPosition,
            topBar = topBar,
            content = content,
            snackbar = snackbar,
            floatingAction = floatingAction,
            contentWindowInsets = contentWindowScaffoldInsets,
            bottomBar = bottomBarContent,
            bottomOverlayHeight = bottomBarHeight.value.value,
        )
    }
}

@Composable
@JvmName("PrePassScaffoldLayout")
internal fun PrePassScaffoldLayout(
    fabPosition: FabPosition,
    topBar: @Composable () -> Unit,
    content: @Composable (PrePassScaffoldPaddingValues) -> Unit,
    snackbar: @Composable () -> Unit,
    floatingAction: @Composable () -> Unit,
    contentWindowInsets: WindowInsets,
    bottomBar: @Composable () -> Unit,
    bottomOverlayHeight: Float,
) {
    SubcomposeLayout { constraints ->
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight
        // Loose constraints let each slot be smaller than the scaffold; every slot, content
        // included, may use the full size.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val topBarPlaceables = subcompose(ScaffoldLayoutContent.TopBar, topBar)
            .map { it.measure(looseConstraints) }
        // Zero when the top bar emits nothing; the tallest node wins when it emits several.
        val topBarHeight = topBarPlaceables.maxOfOrNull { it.height } ?: 0

        val snackbarPlaceables = subcompose(ScaffoldLayoutContent.Snackbar, snackbar)
            .map { it.measure(looseConstraints) }

        val fabPlaceables = subcompose(ScaffoldLayoutContent.Fab, floatingAction)
            .map { it.measure(looseConstraints) }

        val bottomBarPlaceables = subcompose(ScaffoldLayoutContent.BottomBar) { bottomBar() }
            .map { it.measure(looseConstraints) }
        // The full height positions the bar, snackbar and button. For content padding it is
        // reduced by the overlay and clamped at zero, so an 80px bar with a 24dp overlay at
        // density 2 (48px) pads by 32px.
        val bottomBarFullHeight = bottomBarPlaceables.maxOfOrNull { it.height } ?: 0
        // The part of the bottom bar that overlays the content is left out of the content padding.
        val bottomBarHeight = bottomBarPlaceables.maxOfOrNull { it.height }
            ?.let { (it - bottomOverlayHeight.dp.roundToPx()).coerceAtLeast(0) }

        val bodyContentPlaceables = subcompose(ScaffoldLayoutContent.MainContent) {
            // This layout scope supplies the density for turning insets into dp.
            val safeContentPadding = contentWindowInsets.asPaddingValues(this@SubcomposeLayout)

            // A top bar replaces the top inset rather than adding to it; the same applies to the
            // bottom bar below. bottomBarHeight is null only when the bottom bar emitted nothing.
            val topPadding =
                if (topBarPlaceables.isEmpty()) safeContentPadding.calculateTopPadding() else topBarHeight.toDp()

            val bottomPadding = if (bottomBarPlaceables.isEmpty() || bottomBarHeight == null) {
                safeContentPadding.calculateBottomPadding()
            } else {
                bottomBarHeight.toDp()
            }

            // Holds the inset start and end plus bar-based or inset-based top and bottom.
            val horizontalPadding = PaddingValues(
                start = safeContentPadding.calculateStartPadding(layoutDirection),
                top = topPadding, // Fixed with top bar height
                end = safeContentPadding.calculateEndPadding(layoutDirection),
                bottom = bottomPadding, // Fixed with bottom bar height
            )

            // This second set ignores insets entirely: zero on the sides, and zero top or bottom
            // when that bar is absent.
            val topPaddingZero = if (topBarPlaceables.isEmpty()) 0.dp else topBarHeight.toDp()
            val bottomPaddingZero = if (bottomBarPlaceables.isEmpty() || bottomBarHeight == null) {
                0.dp
            } else {
                bottomBarHeight.toDp()
            }

            val horizontalPaddingZero = PaddingValues(start = 0.dp, top = topPaddingZero, end = 0.dp, bottom = bottomPaddingZero)

            // Content receives both sets and chooses which to apply; it is not shrunk by the
            // layout itself.
            content(PrePassScaffoldPaddingValues(horizontalPadding, horizontalPaddingZero))
        }.map { it.measure(looseConstraints) }

        val fabPadding = defaultPadding.roundToPx()

        layout(layoutWidth, layoutHeight) {
            // The bottom bar sits flush with the layout's bottom edge; the snackbar and button
            // stack above its full height, overlay included.
            val bottomBarTop = layoutHeight - bottomBarFullHeight

            // Placement order sets drawing order, so the bars drawn afterwards cover the content
            // placed at the origin.
            bodyContentPlaceables.forEach { it.place(0, 0) }
            topBarPlaceables.forEach { it.place(0, 0) }
            // The snackbar is centred horizontally with its bottom touching the bar's top.
            snackbarPlaceables.forEach {
                it.place((layoutWidth - it.width) / 2, bottomBarTop - it.height)
            }
            fabPlaceables.forEach {
                // Any position other than Start or Center falls to the end side. With width
                // 1080px, a 140px button and a 42px margin, x is 1080-140-42 = 898.
                val x = when (fabPosition) {
                    FabPosition.Start -> fabPadding
                    FabPosition.Center -> (layoutWidth - it.width) / 2
                    else -> layoutWidth - it.width - fabPadding
                }
                it.place(x, bottomBarTop - it.height - fabPadding)
            }
            bottomBarPlaceables.forEach { it.place(0, bottomBarTop) }
        }
    }
}

/**
 * The safe drawing [WindowInsets] without the [WindowInsets.ime] insets.
 */
@Composable
fun WindowInsets.Companion.safeDrawingNoIme(): WindowInsets =
    WindowInsets
        .safeDrawing
        .exclude(WindowInsets.ime)
