package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextLayoutResult

/**
 * Kinds 0 and 1 are draw callbacks, and any other kind is a text layout callback. The argument is
 * cast to match the kind.
 */
internal class TapToDismissLambda(
    private val state: TapToDismissSizeState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> {
                val scope = p1 as ContentDrawScope
                with(scope) {
                    // The content is only drawn once the text has been fitted
                    if (state.isDismissed.value) {
                        drawContent()
                    }
                }
            }
            else -> {
                val fontSize = state.fontSize
                val result = p1 as TextLayoutResult
                if (result.hasVisualOverflow) {
                    // Shrink the text by 5% and lay it out again
                    val current = fontSize.value
                    val scaleFactor = state.scaleFactor
                    // Font size and scale factor shrink by the same 0.95, so their ratio holds.
                    // For example, 20.0 becomes 19.0, then 18.05.
                    fontSize.value = (current * 0.95)
                    scaleFactor.doubleValue *= 0.95
                } else {
                    // Reached when the text fits. The draw callbacks show content only after
                    // this flag is set.
                    state.isDismissed.value = true
                }
            }
        }
    }
}
