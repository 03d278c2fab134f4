package com.uxcam.screenshot.occlusion

import com.uxcam.screenshot.model.MLKitLanguage

/**
 * AI-powered text occlusion using Google ML Kit text recognition.
 *
 * Detects and occludes text on screen.
 */
data class AITextOcclusion(
    val language: MLKitLanguage,
) : FullScreenOcclusion {
    /**
     * As a data class, two instances with the same language compare equal.
     */
    override val type = OcclusionType.AI_TEXT
}
