/*
 * Places up to four groups of children along one row, and vertically centres each child in the
 * given height. The leading, middle and trailing groups share one x cursor, which advances by a
 * fixed gap after each shown group. Badges are centred horizontally on the cursor, at a point
 * chosen by centered and layoutMode. The cursor moves by gap only, never by child widths, so each
 * group starts exactly gap pixels after the previous one.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class RowPlacementLambda(
    private val centered: Boolean,
    private val leadingPlaceables: List<Placeable>,
    private val gap: Int,
    private val layoutMode: Int,
    private val showMiddle: Boolean,
    private val showTrailing: Boolean,
    private val badgePlaceables: List<Placeable>,
    private val middlePlaceables: List<Placeable>,
    private val trailingPlaceables: List<Placeable>,
    private val height: Int,
) : (PlacementScope) -> Unit {
    override fun invoke(p1: PlacementScope): Unit = with(p1) {
        var currentX = 0
        if (centered) {
            // The y offset centres the child: with height 48 and a child 20 high, y = 14. A child
            // taller than height gets a negative y.
            leadingPlaceables.forEach { p -> p.place(currentX, (height - p.height) / 2) }
            currentX += gap
        }
        if (layoutMode == 2) {
            val padX = if (centered) currentX else 0
            val endXBadgePlacement = if (!centered) currentX else padX
            if (centered && (showMiddle || showTrailing)) {
                // When centered, currentX equals gap at this point, so a badge 10 wide with gap 40
                // is placed at x = 35.
                badgePlaceables.forEach { p -> p.place(endXBadgePlacement - p.width / 2, (height - p.height) / 2) }
            }
        }
        if (showMiddle) {
            middlePlaceables.forEach { p -> p.place(currentX, (height - p.height) / 2) }
            currentX += gap
        }
        if (layoutMode == 2) {
            if (!centered && showMiddle && showTrailing) {
                // When not centered, badges are centred on the cursor after the middle group, at x
                // = gap. This happens only when both middle and trailing are shown.
                badgePlaceables.forEach { p -> p.place(currentX - p.width / 2, (height - p.height) / 2) }
            }
        }
        if (showTrailing) {
            // Trailing starts at 0, at gap, or at 2 × gap, depending on how many of centered and
            // showMiddle are true.
            trailingPlaceables.forEach { p -> p.place(currentX, (height - p.height) / 2) }
        }
    }
}
