/*
 * Places the measured scaffold slots in a fixed order: top and bottom bars at the origin, then
 * content, snackbars and the floating button, each positioned relative to layoutHeight. At equal
 * zIndex, later placements draw above earlier ones.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope

/**
 * Placement block of the scaffold layout.
 */
class ScaffoldPlacementBlock(
    val topPlaceables: List<Placeable>,
    val bottomPlaceables: List<Placeable>,
    val contentPlaceables: List<Placeable>,
    val snackbarPlaceables: List<Placeable>,
    val fabPlacement: FabPlacement?,
    val windowInsets: WindowInsets,
    val measureScope: SubcomposeMeasureScope,
    val layoutHeight: Int,
    val contentBottomOffset: Int,
    val bottomBarHeight: Int?,
    val fabPlaceables: List<Placeable>,
    val fabHeight: Int?,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        topPlaceables.forEach {
            with(scope) { it.place(0, 0, 0f) }
        }
        bottomPlaceables.forEach {
            with(scope) { it.place(0, 0, 0f) }
        }
        contentPlaceables.forEach {
            with(scope) {
                // Content x is the window insets' left edge for the current layout direction.
                // Content y is layoutHeight minus contentBottomOffset, e.g. 800 - 200 = 600.
                it.place(
                    windowInsets.getLeft(measureScope, measureScope.layoutDirection),
                    layoutHeight - contentBottomOffset,
                    0f
                )
            }
        }
        snackbarPlaceables.forEach {
            // A null bottom bar height counts as 0, so snackbars are then placed at y =
            // layoutHeight.
            with(scope) { it.place(0, layoutHeight - (bottomBarHeight ?: 0), 0f) }
        }
        if (fabPlacement != null) {
            fabPlaceables.forEach {
                with(scope) { it.place(fabPlacement.x, layoutHeight - fabHeight!!, 0f) }
            }
        }
    }
}
