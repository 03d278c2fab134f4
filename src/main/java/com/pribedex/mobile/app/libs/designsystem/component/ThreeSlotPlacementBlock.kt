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
    /**
     * Start and end slots are optional and centered vertically; the center slot always gets y 0.
     * Example: height 20 in a 56 container gives y 18.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        startPlaceable?.let {
            scope.h(
                it,
                0,
                Alignment.CenterVertically.align(startHeight, containerHeight)
            )
        }
        scope.h(centerPlaceable, centerX, 0)
        endPlaceable?.let {
            scope.h(
                it,
                centerX + centerPlaceable.a,
                Alignment.CenterVertically.align(endHeight, containerHeight)
            )
        }
    }
}
