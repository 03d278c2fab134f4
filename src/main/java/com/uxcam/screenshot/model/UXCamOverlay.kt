/*
 * Builds a full-screen occlusion only through Builder, which sets just the gesture flag and always
 * fixes the colour to black.
 */
package com.uxcam.screenshot.model

import android.graphics.Color

/**
 * Covers the whole screen with one colour.
 */
class UXCamOverlay private constructor(
    private val withoutGesture: Boolean,
    val color: Int,
) : UXCamOcclusion {
    override fun isWithoutGesture(): Boolean = withoutGesture

    /**
     * No screen list and no exclusion, so the overlay is not narrowed to particular screens.
     */
    override fun getScreens(): List<String>? = null

    override fun getExcludeMentionedScreens(): Boolean = false

    class Builder {
        private var withoutGesture = false

        fun blockGestures(withoutGesture: Boolean): Builder = apply { this.withoutGesture = withoutGesture }

        fun build(): UXCamOverlay = UXCamOverlay(withoutGesture, Color.BLACK)
    }
}
