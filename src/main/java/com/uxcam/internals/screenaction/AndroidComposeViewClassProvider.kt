/*
 * Loads the AndroidComposeView class by name and yields null when loading fails.
 */
package com.uxcam.internals.screenaction

object AndroidComposeViewClassProvider : () -> Class<*>? {
    override fun invoke(): Class<*>? {
        return runCatching {
            Class.forName("androidx.compose.ui.platform.AndroidComposeView")
        }.getOrNull()
    }
}
