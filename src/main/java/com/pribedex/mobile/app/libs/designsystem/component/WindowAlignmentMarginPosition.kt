/*
 * Computes the x offset of a popup menu aligned within its window rather than to its anchor. It
 * also provides value equality, so instances with equal alignments compare and hash alike.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAbsoluteAlignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

@Immutable
internal object WindowAlignmentMarginPosition {
    /**
     * A menu position provider for a menu that is aligned horizontally within its window.
     */
    @Immutable
    class Horizontal(
        private val alignment: BiasAbsoluteAlignment.Horizontal,
    ) : MenuPosition.Horizontal {
        /**
         * anchorBounds is ignored: the result depends only on window width, popup width, alignment
         * bias and layout direction.
         */
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            popupWidth: Int,
            layoutDirection: LayoutDirection,
        ): Int {
            val windowWidth = windowSize.width

            // A popup at least as wide as the window is centered.
            if (popupWidth >= windowWidth) {
                return Alignment.CenterHorizontally.align(popupWidth, windowWidth, layoutDirection)
            }

            // The aligned offset is clamped to 0..windowWidth - popupWidth, e.g. a 400 px window
            // and a 100 px popup keep x within 0..300.
            return alignment
                .align(popupWidth, windowWidth, layoutDirection)
                .coerceIn(
                    0,
                    windowWidth - popupWidth
                ) // Keep the menu inside the window.
        }

        /**
         * Two instances are equal when their alignments are equal, consistent with hashCode, which
         * also depends only on alignment.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is Horizontal) {
                if (alignment == other.alignment) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int = alignment.hashCode() * 31 + 0.hashCode()

        override fun toString(): String = "Horizontal(alignment=$alignment, margin=0)"
    }
}
