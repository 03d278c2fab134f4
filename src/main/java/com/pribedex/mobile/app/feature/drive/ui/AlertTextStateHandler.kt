package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextLayoutResult

internal class AlertTextStateHandler(
  val state: AlertTextState,
  val kind: Int
) : Function1<Any, Unit> {

  override fun invoke(
      value: Any
  ) {
    // Even kinds expect a ContentDrawScope, odd kinds a TextLayoutResult, and a mismatched value
    // throws ClassCastException.
    when (kind) {
      // Draws the full alert text only once it fits.
      0 -> {
        val scope = value as ContentDrawScope
        if (state.isHighlighted.value) {
          scope.drawContent()
        }
      }

      // Shrinks all full alert text sizes by 5% while the layout overflows.
      1 -> {
        val textLayoutResult = value as TextLayoutResult
        val hasOverflow =
            textLayoutResult.hasVisualOverflow

        if (hasOverflow) {

          // Each overflowing layout shrinks the size again, for example 20sp to 19sp to 18.05sp.
          state.bodyTextSize.value =
              state.bodyTextSize.value * 0.95
          state.captionTextSize.value =
              state.captionTextSize.value * 0.95
          state.headerTextSize.value =
              state.headerTextSize.value * 0.95
          state.titleTextSize.value =
              state.titleTextSize.value * 0.95
        } else {
          // Nothing here resets this flag, so a later overflow leaves the text drawn.
          state.isHighlighted.value = true
        }
      }

      // Draws the compact alert text only once it fits.
      2 -> {
        val scope = value as ContentDrawScope
        if (state.isCompactHighlighted.value) {
          scope.drawContent()
        }
      }

      // Shrinks the header and title sizes by 5% while the layout overflows.
      else -> {
        val textLayoutResult = value as TextLayoutResult
        val hasOverflow =
            textLayoutResult.hasVisualOverflow

        if (hasOverflow) {

          // Body and caption sizes keep their current values in the compact layout.
          state.headerTextSize.value =
              state.headerTextSize.value * 0.95
          state.titleTextSize.value =
              state.titleTextSize.value * 0.95
        } else {
          state.isCompactHighlighted.value = true
        }
      }
    }
  }
}
