/*
 * Recomputes the dropdown menu's vertical offset from the last stored anchor coordinates, without
 * needing a new layout pass. It reads the same kind of state that DropdownAnchorTracker writes;
 * when both are given the same objects, the tracker must have run first to supply real
 * coordinates.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

internal class DropdownPositionUpdater(
    private val anchorView: View,
    private val offset: Int,
    private val anchorCoordinates: MutableState<LayoutCoordinates?>,
    private val menuOffset: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Visible part of the window, used to fit the menu around the anchor
        val visibleFrame = Rect()
        anchorView.rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val anchor = anchorCoordinates.value
        menuOffset.intValue = calculateMenuOffset(
            verticalMarginInPx = offset,
            windowBounds = visibleFrame.toComposeRect(),
            anchorBounds = if (anchor == null) {
                // Before any coordinates have been stored, the anchor is treated as a zero-size
                // rectangle at the window origin.
                androidx.compose.ui.geometry.Rect.Zero
            } else {
                androidx.compose.ui.geometry.Rect(anchor.localToWindow(Offset.Zero), anchor.size.toSize())
            },
        )
    }
}
