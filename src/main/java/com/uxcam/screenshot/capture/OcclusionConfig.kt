/*
 * Holds occlusion settings for screenshot capture. Only the AI text flag and the keyboard overlay
 * config vary between instances. The colour, blur, keyboard and validation settings are fixed
 * properties in the class body. The class writes its own equality, hashing and string form.
 */
package com.uxcam.screenshot.capture

import com.uxcam.screenshot.keyboardoverlay.KeyboardOverlayConfig

/**
 * Only these two constructor values feed the generated copy() and componentN functions, so the
 * fixed body properties cannot be set through them.
 */
data class OcclusionConfig(
    val enableAITextOcclusion: Boolean,
    val keyboardOverlayConfig: KeyboardOverlayConfig,
) {
    /**
     * The literal 0xffff0000 is too large for Int, so it is a Long and toInt() wraps it to -65536.
     */
    val occlusionColor: Int = 0xffff0000.toInt() // Pure bright red
    val useGPUBlur: Boolean = true // Always enabled
    val enableKeyboardOverlay: Boolean = true // Always enabled
    val enableOcclusionValidation: Boolean = false // Always disabled

    // The fixed settings take part in equality, hashing and the string form as well
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OcclusionConfig) return false
        return occlusionColor == other.occlusionColor &&
            enableAITextOcclusion == other.enableAITextOcclusion &&
            useGPUBlur == other.useGPUBlur &&
            enableKeyboardOverlay == other.enableKeyboardOverlay &&
            keyboardOverlayConfig == other.keyboardOverlayConfig
    }

    override fun hashCode(): Int {
        // Fields are folded in a fixed order with a factor of 31, so reordering these lines
        // changes every hash value.
        var result = occlusionColor.hashCode()
        result = 31 * result + enableAITextOcclusion.hashCode()
        result = 31 * result + useGPUBlur.hashCode()
        result = 31 * result + enableKeyboardOverlay.hashCode()
        result = 31 * result + keyboardOverlayConfig.hashCode()
        result = 31 * result + enableOcclusionValidation.hashCode()
        return result
    }

    override fun toString(): String =
        "OcclusionConfig(occlusionColor=$occlusionColor, enableAITextOcclusion=$enableAITextOcclusion, " +
            "useGPUBlur=$useGPUBlur, enableKeyboardOverlay=$enableKeyboardOverlay, " +
            "keyboardOverlayConfig=$keyboardOverlayConfig, enableOcclusionValidation=$enableOcclusionValidation)"

    /**
     * An empty companion still lets other code declare extension functions on
     * OcclusionConfig.Companion.
     */
    companion object
}
