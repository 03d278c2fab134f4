/*
 * Checked exception with a message and an optional cause, which only this module can construct.
 */
package com.uxcam.screenshot.capture.pipelines

class PixelCopyException internal constructor(cause: Exception?, message: String) :
    Exception(message, cause)
