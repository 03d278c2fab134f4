package com.uxcam.screenshot.ai

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.uxcam.screenshot.model.MLKitLanguage

/**
 * Finds the areas of a screenshot that hold text.
 */
interface AITextOcclusionEngine {
    fun initialize(context: Context?)

    fun detectTextBoundingBoxes(
        bitmap: Bitmap,
        language: MLKitLanguage,
        onSuccess: (List<Rect>) -> Unit,
        onFailure: (Throwable) -> Unit,
    )

    /**
     * The boxes an engine reports before returning; a failure or a later answer gives none.
     */
    fun detectTextSync(bitmap: Bitmap, language: MLKitLanguage): List<Rect> {
        var boxes: List<Rect> = emptyList()
        detectTextBoundingBoxes(bitmap, language, { boxes = it }, {})
        return boxes
    }
}
