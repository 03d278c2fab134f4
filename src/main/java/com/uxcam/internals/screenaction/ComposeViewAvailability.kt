/*
 * Reports whether the AndroidComposeView class loads by name, treating any failure as false.
 */
package com.uxcam.internals.screenaction

object ComposeViewAvailability : () -> Boolean {
    override fun invoke(): Boolean {
        return runCatching {
            Class.forName("androidx.compose.ui.platform.AndroidComposeView")
        }.isSuccess
    }
}
