/*
 * Full-screen effect that covers the screen with a colour int.
 */
package com.uxcam.screenshot.occlusion

data class OverlayOcclusion(
    val color: Int,
    val blocksGestures: Boolean
) : FullScreenOcclusion {
    override val type = OcclusionType.OVERLAY
}
