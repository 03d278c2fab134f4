/*
 * Finds the areas of an activity's root view covered by the soft keyboard, using the root window's
 * IME insets. getOcclusionRects reads insets at most once per debounce window and caches the IME
 * insets and visibility in instance fields. insetRects then builds one rectangle for each non-zero
 * edge, sized to the current root view.
 */
package com.uxcam.screenshot.keyboardoverlay

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class KeyboardRectProvider(
    private val config: KeyboardOverlayConfig
) {

    /**
     * Starts at 0, so the first call is never debounced.
     */
    private var lastCheckMillis = 0L

    // Cached IME state, refreshed on every check that is not debounced
    private var imeVisible = false
    private var imeInsets: androidx.core.graphics.Insets = androidx.core.graphics.Insets.NONE

    fun getOcclusionRects(activity: Activity): List<Rect> {
        val now = System.currentTimeMillis()

        val content = activity.findViewById<View?>(android.R.id.content)
        val root = content?.rootView

        // Debounce
        if (config.debounceMs > 0 &&
            now - lastCheckMillis < config.debounceMs &&
            root != null
        ) {
            // For cached results, derive rects from the cached insets
            return insetRects(imeInsets, root)
        }

        // Set before the insets are read, so a call with no root view still restarts the debounce
        // window.
        lastCheckMillis = now

        // Check IME state from insets
        if (root != null) {
            val insets = ViewCompat.getRootWindowInsets(root)
            if (insets != null) {
                val currentImeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                // The keyboard counts as shown if the platform reports it visible or any IME edge
                // is non-zero.
                val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime()) ||
                        currentImeInsets.left > 0 || currentImeInsets.top > 0 ||
                        currentImeInsets.right > 0 || currentImeInsets.bottom > 0

                // Update cached state
                imeInsets = currentImeInsets
                imeVisible = isKeyboardVisible
            }
        }

        // If the root insets were unavailable, the state cached by an earlier read decides the
        // result.
        val occludingRects: List<Rect> = if (imeVisible && imeInsets != androidx.core.graphics.Insets.NONE && root != null) {
            insetRects(imeInsets, root)
        } else {
            emptyList()
        }

        return if (config.skipFloating && occludingRects.isEmpty()) {
            emptyList()
        } else {
            occludingRects
        }
    }

    companion object {
        private fun insetRects(
            insets: androidx.core.graphics.Insets,
            root: View
        ): List<Rect> {
            val list = mutableListOf<Rect>()
            val w = root.width
            val h = root.height
            // A view that is not yet laid out has zero size and yields no rects.
            if (w <= 0 || h <= 0) return list
            // Example: a 1080x2400 root with a bottom inset of 900 gives Rect(0, 1500, 1080,
            // 2400).
            if (insets.bottom > 0) list += Rect(0, h - insets.bottom, w, h)
            if (insets.left > 0) list += Rect(0, 0, insets.left, h)
            if (insets.right > 0) list += Rect(w - insets.right, 0, w, h)
            if (insets.top > 0) list += Rect(0, 0, w, insets.top)
            return list
        }
    }
}
