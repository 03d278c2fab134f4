/*
 * Draws a fixed-size linear progress bar on a Canvas: the caller's progress is clamped to 0..1,
 * exposed unanimated to accessibility, and animated for the drawn fill. A shared layout modifier
 * enlarges the semantics bounds vertically while keeping the reported size at the bar's own
 * height.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Vertical padding added to each side of the semantics bounds, which the layout block below
 * subtracts back out.
 */
internal val IndicatorVerticalPadding = 10.dp

// Enlarges the semantics bounds vertically without changing the measured size of the indicator
private val IndicatorBaseModifier =
    Modifier.layout { measurable, constraints ->
        val paddingPx = IndicatorVerticalPadding.roundToPx()
        // The padding applied after this modifier adds 2 × padding to the child, so the
        // constraints are widened to fit it; a 4dp bar measures 24dp here.
        val placeable = measurable.measure(constraints.offset(0, paddingPx * 2))
        // Reports the height without the padding, so with the padding above a 24dp child is laid
        // out as 4dp.
        layout(placeable.width, placeable.height - paddingPx * 2) {
            // Shifts the padded child up by one padding so the bar stays in its slot while the
            // semantics bounds spill over above and below.
            placeable.place(0, -paddingPx)
        }
    }.semantics(mergeDescendants = true) {}.padding(vertical = IndicatorVerticalPadding)

private val IndicatorWidth = 240.dp

private val IndicatorHeight = 4.dp

/**
 * Design System for progress {@link androidx.compose.material3.LinearProgressIndicator}<br>
 * Props and modifiers will auto add test tag prefix <br>
 *
 */
@Composable
@JvmName("PrePassLinearProgressIndicator__5eSR_E")
fun PrePassLinearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = PrePassTheme.colors.standard.primary,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap
) {
    // The prefix from this resource applies to the Canvas test tag below.
    WithTestTagPrefix(stringResource(2131821152)) {
        // Values outside the range are clamped; for example 1.3 becomes 1 and -0.2 becomes 0.
        val coercedProgress = progress().coerceIn(0f, 1f)

        // Only the drawn fill animates from its previous value.
        val primaryIndicatorOffset by animateFloatAsState(coercedProgress)

        Canvas(
            modifier.testTagWithPrefix(tag = "")
                .then(IndicatorBaseModifier)
                .semantics(mergeDescendants = true) {
                    // Semantics report the unanimated clamped value.
                    progressBarRangeInfo = ProgressBarRangeInfo(coercedProgress, 0f..1f)
                }
                .size(width = IndicatorWidth, height = IndicatorHeight)
                .background(trackColor, RectangleShape)
        ) {
            // The stroke runs along the vertical center and is as wide as the canvas is tall, so
            // it fills the track's height. At 0.5 progress on the 240dp width, it ends at 120dp.
            val centerY = size.height / 2
            drawLine(
                color = color,
                start = Offset(0f, centerY),
                end = Offset(size.width * primaryIndicatorOffset, centerY),
                strokeWidth = size.height,
                cap = strokeCap
            )
        }
    }
}

@Preview
@Composable
fun PrePassLinearProgressIndicatorPreview() {
    PrePassTheme {

    }
}
