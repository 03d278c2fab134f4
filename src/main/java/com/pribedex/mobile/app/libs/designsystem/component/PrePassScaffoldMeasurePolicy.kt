/*
 * Measures and places the slots of a scaffold: top bar, snackbar, floating action button, bottom
 * bar and body. Slots are subcomposed in a fixed order, because later ones depend on earlier
 * results: the FAB's vertical offset needs the bottom bar height, the snackbar's offset needs
 * both, and the body's padding needs the bar heights. All measured pieces and offsets are then
 * handed to ScaffoldPlacementBlock, which places them inside a layout that takes the full maximum
 * constraints.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMapNotNull

internal class PrePassScaffoldMeasurePolicy(
    private val topBarContent: @Composable () -> Unit,
    private val snackbarContent: @Composable () -> Unit,
    private val fabContent: @Composable () -> Unit,
    private val fabPosition: Int,
    private val fabSpacing: Dp,
    private val insets: WindowInsets,
    private val bottomBarContent: @Composable () -> Unit,
    private val bodyContent: @Composable (PaddingValues) -> Unit,
) : (
        SubcomposeMeasureScope,
        Constraints,
) -> MeasureResult {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints,
    ): MeasureResult {
        val scaffoldPadding = with(scope) { defaultPadding.roundToPx() }
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight
        // Zero minimums let each slot be smaller than the scaffold itself.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val topBarPlaceables = scope.subcompose(
            slotId = ScaffoldLayoutContent.TopBar,
            content = topBarContent,
        ).map { measurable -> measurable.measure(looseConstraints) }
        // The tallest top-bar child sets the bar height; with no children the height is 0.
        val topBarPlaceable = topBarPlaceables.maxByOrNull { placeable -> placeable.height }
        val topBarHeight = topBarPlaceable?.height ?: 0

        val snackbarPlaceables = scope.subcompose(
            slotId = ScaffoldLayoutContent.Snackbar,
            content = snackbarContent,
        ).map { measurable ->
            measurable.measure(
                looseConstraints
                    .offset(
                        horizontal = -(insets.getLeft(scope, scope.layoutDirection) + insets.getRight(scope, scope.layoutDirection)),
                        vertical = -insets.getBottom(scope),
                    )
            )
        }
        val snackbarPlaceable = snackbarPlaceables.maxByOrNull { placeable -> placeable.height }
        val snackbarHeight = snackbarPlaceable?.height ?: 0

        val fabPlaceables = scope.subcompose(
            slotId = ScaffoldLayoutContent.Fab,
            content = fabContent,
        ).fastMapNotNull { measurable ->
            measurable.measure(
                looseConstraints
                    .offset(
                        horizontal = -(insets.getLeft(scope, scope.layoutDirection) + insets.getRight(scope, scope.layoutDirection)),
                        vertical = -insets.getBottom(scope),
                    )
            ).takeIf { placeable -> placeable.height != 0 && placeable.width != 0 }
        }

        val fabPlacement = fabPlaceables
            .takeIf { placeables -> placeables.isNotEmpty() }
            ?.let { placeables ->
                val fabWidth = placeables.maxBy { placeable -> placeable.width }.width
                val fabHeight = placeables.maxBy { placeable -> placeable.height }.height
                // FAB distance from the left of the layout, taking into account LTR / RTL
                val fabLeftOffset = when (fabPosition) {
                    // Position 0 is on the leading side: left in LTR, right in RTL.
                    0 -> {
                        if (scope.layoutDirection == LayoutDirection.Ltr) {
                            scaffoldPadding
                        } else {
                            layoutWidth - scaffoldPadding - fabWidth
                        }
                    }

                    // Positions 2 and 3 sit on the trailing side; any other value centres the FAB.
                    2,
                    3,
                        -> {
                        if (scope.layoutDirection == LayoutDirection.Ltr) {
                            layoutWidth - scaffoldPadding - fabWidth
                        } else {
                            scaffoldPadding
                        }
                    }

                    else -> (layoutWidth - fabWidth) / 2
                }

                FabPlacement(fabLeftOffset, fabHeight)
            }

        val bottomBarPlaceables = scope.subcompose(
            slotId = ScaffoldLayoutContent.BottomBar,
            content = {
                bottomBarContent()
            },
        ).map { measurable -> measurable.measure(looseConstraints) }
        val bottomBarPlaceable = bottomBarPlaceables.maxByOrNull { placeable -> placeable.height }
        val bottomBarHeight = bottomBarPlaceable?.height
        // Stays null when the bottom bar slot has no children; with a bar 200 px tall and a
        // spacing that rounds to 42 px, it is 158.
        val fabOffsetFromBottom = bottomBarHeight?.let { height ->
            height - with(scope) { fabSpacing.roundToPx() }
        }

        val fabTopOffsetFromBottom = fabPlacement?.let {
            // Without a bottom bar, or at position 3, the FAB is offset from the bottom inset
            // rather than from the bar.
            if (fabOffsetFromBottom == null || fabPosition == 3) {
                // The sum is the scaffold padding, plus the placement's y value, plus the bottom
                // inset.
                scaffoldPadding + it.y + insets.getBottom(scope)
            } else {
                fabOffsetFromBottom + it.y + scaffoldPadding
            }
        }

        val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
            // The snackbar sits above the FAB if there is one, else above the bar, else above the
            // bottom inset; an empty snackbar slot gives 0.
            snackbarHeight + (fabTopOffsetFromBottom ?: fabOffsetFromBottom ?: (insets.getBottom(scope)))
        } else {
            0
        }

        // The body is subcomposed last, so its padding can use the bar heights measured above.
        val bodyContentPlaceables = scope.subcompose(
            slotId = ScaffoldLayoutContent.MainContent,
            content = {
                // Body padding leaves room for the top and bottom bars
                val insetsPadding = insets.asPaddingValues(scope)
                bodyContent(
                    PaddingValues(
                        start = insetsPadding.calculateStartPadding(scope.layoutDirection),
                        top = if (topBarPlaceables.isEmpty()) {
                            insetsPadding.calculateTopPadding()
                        } else {
                            with(scope) { topBarHeight.toDp() }
                        },
                        end = insetsPadding.calculateEndPadding(scope.layoutDirection),
                        bottom = if (bottomBarPlaceables.isEmpty() || bottomBarHeight == null) {
                            insetsPadding.calculateBottomPadding()
                        } else {
                            with(scope) { bottomBarHeight.toDp() }
                        },
                    )
                )
            },
        ).fastMap { measurable -> measurable.measure(looseConstraints) }

        // The layout fills the maximum constraints; ScaffoldPlacementBlock receives every
        // placeable and offset computed above.
        return scope.layout(
            width = layoutWidth,
            height = layoutHeight,
            placementBlock = ScaffoldPlacementBlock(
                topBarPlaceables,
                bodyContentPlaceables,
                snackbarPlaceables,
                bottomBarPlaceables,
                fabPlacement,
                insets,
                scope,
                layoutHeight,
                snackbarOffsetFromBottom,
                bottomBarHeight,
                fabPlaceables,
                fabTopOffsetFromBottom,
            ),
        )
    }
}
