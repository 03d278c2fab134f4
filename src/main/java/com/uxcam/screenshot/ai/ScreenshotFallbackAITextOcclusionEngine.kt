package com.uxcam.screenshot.ai

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import androidx.annotation.Keep
import com.uxcam.screenshot.model.MLKitLanguage

/**
 * Fallback engine used when the AI text occlusion dependency is missing; it never detects any text.
 */
@Keep
open class ScreenshotFallbackAITextOcclusionEngine : AITextOcclusionEngine {

    /**
     * Completes via the invoked callback `onSuccess` with an empty list.
     */
    override fun detectTextBoundingBoxes(
        bitmap: Bitmap,
        language: MLKitLanguage,
        onSuccess: (List<Rect>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Reports success rather than failure, so callers carry on with no text regions occluded.
        onSuccess(emptyList())
    }

    /**
     * Only logs a warning; the context is not used and may be null.
     */
    override fun initialize(context: Context?) {
        Log.w(
            "UXCam: Occlusion",
            """
                AI Text Occlusion is enabled but 'uxcam-ai-text-occlusion' dependency is missing.
                Add this dependency to your build.gradle file:
                implementation "com.uxcam:uxcam-ai-text-occlusion-debug:3.8.14" 
                """.trimIndent()
        )
    }
}
