/*
 * Resolves a feature flag from flagCache when it is present, otherwise from fixed defaults in
 * which unknown feature names count as disabled.
 */
package com.uxcam.screenshot.capture

/** Runtime feature flags for capture behavior. */
object FrameCaptureFeatureFlags {
    private val flagCache = mutableMapOf<String, Boolean>()

    fun isFeatureEnabled(feature: String): Boolean =
        flagCache[feature] ?: when (feature) {
            "keyboard_overlay_insets",
            "webview_occlusion_new_pipeline_enabled",
            -> true
            "ai_text_occlusion" -> false
            "scroll_delta_compensation" -> true
            else -> false
        }
}
