package com.uxcam.screenshot.keyboardoverlay

/**
 * Where the keyboard area is read from: the IME insets, or the change of the decor view's size.
 */
enum class KeyboardSource {
    INSETS,
    DECOR_DELTA,
}

/**
 * Whether the keyboard is masked while it animates in and out.
 */
enum class AnimationPolicy {
    ANIMATED,
}
