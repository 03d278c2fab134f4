/*
 * Holds keyboard overlay settings; KeyboardRectProvider reads debounceMs and skipFloating.
 */
package com.uxcam.screenshot.keyboardoverlay

data class KeyboardOverlayConfig(
    val source : KeyboardSource,
    val animationPolicy : AnimationPolicy,
    val debounceMs : Long,
    val skipFloating: Boolean
)
