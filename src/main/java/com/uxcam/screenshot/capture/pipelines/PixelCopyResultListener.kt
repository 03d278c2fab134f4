/*
 * Bridges PixelCopy's finished callback into a suspended coroutine, resuming it with true only for
 * SUCCESS and false for any other result code.
 */
package com.uxcam.screenshot.capture.pipelines

import android.view.PixelCopy
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PixelCopyResultListener(private val cont: CancellableContinuation<Boolean>) :
    PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        cont.resume(copyResult == PixelCopy.SUCCESS)
    }
}
