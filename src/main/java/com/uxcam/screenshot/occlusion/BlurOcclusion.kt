/*
 * Full-screen blur effect with a radius, tagged OcclusionType.BLUR.
 */
package com.uxcam.screenshot.occlusion

/**
 * Blurs the entire screen.
 */
data class BlurOcclusion(
    val radius: Int,
    val blocksGestures: Boolean,
) : FullScreenOcclusion {
    override val type = OcclusionType.BLUR
}
