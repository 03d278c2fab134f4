package com.uxcam.screenshot.ai

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.uxcam.screenshot.model.MLKitLanguage

/**
 * Engine that does nothing on initialization and always reports no text bounding boxes.
 */
internal object SilentAITextOcclusionEngine: AITextOcclusionEngine {
    /**
     * Left empty: unlike the fallback engine, no warning is logged.
     */
    override fun initialize(context: Context?) {
    }

    override fun detectTextBoundingBoxes(
        bitmap: Bitmap,
        language: MLKitLanguage,
        onSuccess: (List<Rect>) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        // Always succeeds with no boxes, and onFailure is never invoked.
        onSuccess(emptyList())
    }
}
