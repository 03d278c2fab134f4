/*
 * Lets occlusion code read a Compose node's attached state and window bounds, copying the bounds
 * from a Compose Rect into an Android RectF with the same edges.
 */
package com.uxcam.screenaction.compose

import android.graphics.RectF
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import com.uxcam.screenaction.models.OcclusionLayoutCoordinates

class LayoutCoordinatesAdapter(private val coordinates: LayoutCoordinates) : OcclusionLayoutCoordinates {
    override val isAttached: Boolean
        get() = coordinates.isAttached

    override fun boundsInWindow(): RectF {
        val rect = coordinates.boundsInWindow()
        return RectF(rect.left, rect.top, rect.right, rect.bottom)
    }
}
