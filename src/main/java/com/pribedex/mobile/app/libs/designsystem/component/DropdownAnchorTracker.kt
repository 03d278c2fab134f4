/*
 * Records where a dropdown anchor was laid out and recomputes the menu's vertical offset from that
 * position. It is used as a layout-coordinates callback: each call stores the coordinates and the
 * anchor width in shared state, then passes the anchor's window rectangle and the window's visible
 * frame to calculateMenuOffset.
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

internal class DropdownAnchorTracker(
    private val anchorView: View,
    private val offset: Int,
    private val anchorCoordinates: MutableState<LayoutCoordinates?>,
    private val anchorWidth: MutableIntState,
    private val menuOffset: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        anchorCoordinates.value = coordinates
        // The width is stored before the offset is computed, so anything that reads it sees the
        // width for the same layout pass.
        anchorWidth.intValue = coordinates.size.width
        // Visible part of the window, used to fit the menu around the anchor
        val visibleFrame = Rect()
        anchorView.rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val anchor = anchorCoordinates.value
        menuOffset.intValue = calculateMenuOffset(
            verticalMarginInPx = offset,
            windowBounds = visibleFrame.toComposeRect(),
            anchorBounds = if (anchor == null) {
                androidx.compose.ui.geometry.Rect.Zero
            } else {
                // The anchor rectangle is its window-space origin plus its size; an anchor at
                // window (40, 200) sized 120x48 spans (40, 200) to (160, 248).
                androidx.compose.ui.geometry.Rect(anchor.localToWindow(Offset.Zero), anchor.size.toSize())
            },
        )
    }
}
