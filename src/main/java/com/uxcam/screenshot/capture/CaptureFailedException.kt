/*
 * Capture failure whose cause is the primary error, not the fallback error.
 */
package com.uxcam.screenshot.capture

internal class CaptureFailedException(
    message: String?,
    primaryError: Exception,
    fallbackError: Exception?
) : Exception(message) {
    override val cause: Throwable? = primaryError
}
