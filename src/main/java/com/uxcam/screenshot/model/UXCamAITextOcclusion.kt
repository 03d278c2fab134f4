package com.uxcam.screenshot.model

/**
 * Uses Google ML Kit text recognition to find and occlude text on screen.
 */
class UXCamAITextOcclusion private constructor(
    private val withoutGesture: Boolean,
    private val toScreens: List<String>?,
    private val excludeMentionedScreens: Boolean,
    val language: MLKitLanguage,
) : UXCamOcclusion {
    override fun isWithoutGesture(): Boolean = withoutGesture

    override fun getScreens(): List<String>? = toScreens

    override fun getExcludeMentionedScreens(): Boolean = excludeMentionedScreens

    /**
     * Builder for [UXCamAITextOcclusion].
     */
    class Builder {
        /**
         * Stays LATIN unless withLanguage is called.
         */
        private var language: MLKitLanguage = MLKitLanguage.LATIN

        // screening rules can be provided in 2 modes:
        // only the mentioned screens, or all screens except the mentioned ones
        private var screens: List<String>? = null
        private var withoutGesture: Boolean = false
        private var excludeMentionedScreens: Boolean = false

        fun withLanguage(lang: MLKitLanguage) = apply { this.language = lang }

        /**
         * Use the screen name mentioned to filter out screens to occlude
         * @param screens list of screens to selectively occlude/not occlude
         */
        fun onScreen(vararg screens: String): Builder =
            apply {
                // Each call replaces any earlier screens rather than adding to them. An empty call
                // gives an empty list, not null, so toRules still takes a screen-list branch.
                this.screens = screens.toList()
                // This overload always uses exclude mode, so the named screens become exclusions
                // of a single DefaultRule in toRules.
                this.excludeMentionedScreens = true
            }

        /**
         * Use the screen name mentioned to filter out screens to occlude
         * @param screens list of screens to selectively occlude/not occlude
         * @param excludeScreens if true, skips occlusion on the mentioned screens; if false, occludes only the mentioned screens
         */
        fun onScreen(
            vararg screens: String,
            excludeScreens: Boolean,
        ): Builder =
            apply {
                this.screens = screens.toList()
                // With false, each named screen gets its own ScreenRule. With true, the names are
                // the exclusions of one DefaultRule.
                this.excludeMentionedScreens = excludeScreens
            }

        /**
         * Disables touch blocking
         */
        fun withoutGesture(): Builder = apply { this.withoutGesture = true }

        /**
         * Builds a [UXCamAITextOcclusion].
         */
        fun build(): UXCamAITextOcclusion =
            UXCamAITextOcclusion(
                withoutGesture,
                screens,
                excludeMentionedScreens,
                language,
            )
    }
}
