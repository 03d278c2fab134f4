/*
 * Lays out up to three children in a row: an optional start child at x 0, the center child at
 * centerX, and an optional end child right after the center's width. The start and end children
 * are centered vertically within containerHeight.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable

class ThreeSlotPlacementBlock(
    val startPlaceable: Placeable?,
    val startHeight: Int,
    val containerHeight: Int,
    val centerPlaceable: Placeable,
    val centerX: Int,
    val endPlaceable: Placeable?,
    val endHeight: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        startPlaceable?.let {
            // Vertical centering gives (containerHeight - startHeight) / 2, e.g. 48 and 24 give y
            // 12.
            with(scope) { it.placeRelative(0, Alignment.CenterVertically.align(startHeight, containerHeight)) }
        }
        with(scope) { centerPlaceable.placeRelative(centerX, 0) }
        endPlaceable?.let {
            with(scope) { it.placeRelative(centerX + centerPlaceable.width, Alignment.CenterVertically.align(endHeight, containerHeight)) }
        }
    }
}
