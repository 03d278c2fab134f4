package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope

/**
 * Placement block of the scaffold layout.
 */
class ScaffoldPlacementBlock(
    val topPlaceables: ArrayList<Placeable>,
    val bottomPlaceables: ArrayList<Placeable>,
    val contentPlaceables: ArrayList<Placeable>,
    val snackbarPlaceables: ArrayList<Placeable>,
    val fabPlacement: FabPlacement?,
    val windowInsets: WindowInsets,
    val measureScope: SubcomposeMeasureScope,
    val layoutHeight: Int,
    val contentBottomOffset: Int,
    val bottomBarHeight: Int?,
    val fabPlaceables: ArrayList<Placeable>,
    val fabHeight: Int?,
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Groups are handled in a fixed order: top, bottom, content, snackbar, FAB. Each call passes
     * 0f as the last argument.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        topPlaceables.forEach {
            scope.e(it, 0, 0, 0f)
        }
        bottomPlaceables.forEach {
            scope.e(it, 0, 0, 0f)
        }
        contentPlaceables.forEach {
            scope.e(
                it,
                windowInsets.d(measureScope, measureScope.layoutDirection),
                layoutHeight - contentBottomOffset,
                0f
            )
        }
        snackbarPlaceables.forEach {
            scope.e(
                it,
                0,
                layoutHeight - (bottomBarHeight ?: 0),
                0f
            )
        }
        // Whenever fabPlacement is set, fabHeight must be non-null, or the !! throws. With no
        // placement, the FAB placeables are skipped.
        if (fabPlacement != null) {
            fabPlaceables.forEach {
                scope.e(
                    it,
                    fabPlacement.x,
                    layoutHeight - fabHeight!!,
                    0f
                )
            }
        }
    }
}
