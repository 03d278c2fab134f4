/*
 * Computes a popup menu's x and y pixel positions from its anchor's bounds. The horizontal
 * strategy lines up a biased point of the anchor with a biased point of the menu and adds an
 * offset that is mirrored under right-to-left layout. The vertical strategy always puts the menu's
 * top at the anchor's bottom plus an offset. Both implement the MenuPosition interfaces and
 * override equals and hashCode, so two instances with the same settings compare equal.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Calculate the position of the menu based on preferred menu/anchor alignment and content offset.
 */
@Immutable
internal class AnchorAlignmentOffsetPosition {
    @Immutable
    class Horizontal(
        val menuAlignment: BiasAlignment.Horizontal,
        val anchorAlignment: BiasAlignment.Horizontal,
        val offset: Int,
    ) : MenuPosition.Horizontal {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            popupWidth: Int,
            layoutDirection: LayoutDirection,
        ): Int {
            // BiasAlignment maps bias to a point within the anchor, resolving start and end by
            // layout direction. For example, width 100 with bias 0 gives 50, and with bias 1 in
            // LTR gives 100.
            val anchorStart = anchorAlignment.align(0, anchorBounds.width, layoutDirection)
            // Negated so that the menu's own biased point lands on anchorStart. For example, popup
            // width 200 with bias 1 in LTR gives -200, which puts the menu's end edge at that
            // point.
            val menuStart = -menuAlignment.align(0, popupWidth, layoutDirection)
            // Worked LTR example: left 40, anchorStart 100, menuStart -200 and offset 8 give -52.
            // In RTL the offset is subtracted, so a positive offset still moves toward the end
            // side.
            return anchorBounds.left + anchorStart + menuStart +
                (if (layoutDirection == LayoutDirection.Ltr) offset else -offset)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Horizontal) return false

            if (menuAlignment != other.menuAlignment) return false
            if (anchorAlignment != other.anchorAlignment) return false
            return offset == other.offset
        }

        override fun hashCode(): Int {
            var result = menuAlignment.hashCode()
            result = 31 * result + anchorAlignment.hashCode()
            result = 31 * result + offset
            return result
        }

        override fun toString(): String {
            return "Horizontal(menuAlignment=" + menuAlignment +
                ", anchorAlignment=" + anchorAlignment + ", offset=" + offset + ")"
        }
    }

    @Immutable
    class Vertical(
        val offset: Int,
    ) : MenuPosition.Vertical {
        override fun calculatePosition(
            anchorBounds: IntRect,
            popupHeight: Int,
        ): Int {
            // Bottom aligns to the full height and Top to 0, so the result is the anchor's bottom
            // plus offset. For example, top 50, height 40 and offset 4 give 94.
            val anchorStart = Alignment.Bottom.align(0, anchorBounds.height)
            val menuStart = -Alignment.Top.align(0, popupHeight)
            return anchorBounds.top + anchorStart + menuStart + offset
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vertical) return false

            return offset == other.offset
        }

        override fun hashCode(): Int {
            // The fixed Top and Bottom hashes are mixed in, so only offset makes two results
            // differ.
            var result = Alignment.Top.hashCode()
            result = 31 * result + Alignment.Bottom.hashCode()
            result = 31 * result + offset
            return result
        }

        override fun toString(): String {
            // Reports the fixed Top and Bottom alignments, since Vertical stores no alignment
            // fields.
            return "Vertical(menuAlignment=" + Alignment.Top +
                ", anchorAlignment=" + Alignment.Bottom + ", offset=" + offset + ")"
        }
    }
}
