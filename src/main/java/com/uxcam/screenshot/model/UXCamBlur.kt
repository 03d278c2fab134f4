/*
 * A whole-screen blur occlusion that applies to every screen, because it has no screen list and
 * excludes none. It is built through Builder, with a default radius of 10 and gestures kept unless
 * blockGestures(true) is called.
 */
package com.uxcam.screenshot.model

/**
 * Blurs the whole screen with the given radius.
 */
class UXCamBlur private constructor(
    private val withoutGesture: Boolean,
    val blurRadius: Int,
) : UXCamOcclusion {
    override fun isWithoutGesture(): Boolean = withoutGesture

    override fun getScreens(): List<String>? = null

    override fun getExcludeMentionedScreens(): Boolean = false

    class Builder {
        private var withoutGesture = false
        private var radius = 10

        fun blurRadius(radius: Int): Builder = apply { this.radius = radius }

        fun blockGestures(withoutGesture: Boolean): Builder = apply { this.withoutGesture = withoutGesture }

        fun build(): UXCamBlur = UXCamBlur(withoutGesture, radius)
    }
}
