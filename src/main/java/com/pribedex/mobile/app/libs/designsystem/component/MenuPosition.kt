/*
 * Declares the two single-method position strategies a menu uses, each returning a pixel
 * coordinate. Horizontal receives the anchor bounds, window size, popup width and layout
 * direction. Vertical receives only the anchor bounds and popup height. As fun interfaces, both
 * can be supplied as lambdas.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Strategies for positioning a menu relative to its anchor.
 */
@Stable
internal class MenuPosition {
    @Stable
    fun interface Horizontal {
        fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            popupWidth: Int,
            layoutDirection: LayoutDirection,
        ): Int
    }

    @Stable
    fun interface Vertical {
        fun calculatePosition(
            anchorBounds: IntRect,
            popupHeight: Int,
        ): Int
    }
}
