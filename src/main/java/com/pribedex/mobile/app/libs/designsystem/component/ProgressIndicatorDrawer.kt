/*
 * Draws the filled part of a linear progress indicator, reading progress from state each time it
 * draws. The filled span runs from the leading edge in the current layout direction. For caps
 * other than Butt, it is clamped so that the caps stay inside the track.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.abs

internal class ProgressIndicatorDrawer(
    private val color: Color,
    private val indicatorMode: StrokeCap,
    private val progressState: State<Number>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val indicatorWidth = drawScope.size.width
        val progress = progressState.value.toFloat()
        val indicatorCenterHeight = drawScope.size.height / 2f
        val indicatorTrackHeight = drawScope.size.height
        val isLtr = drawScope.layoutDirection == LayoutDirection.Ltr
        // With width 200 and progress 0.25, LTR fills 0 to 50 and RTL fills 150 to 200.
        val progressStart = if (isLtr) {
            0f
        } else {
            1f - progress
        } * indicatorWidth
        val progressEnd = if (isLtr) {
            progress
        } else {
            1f
        } * indicatorWidth

        when {
            // A Butt cap, or a track taller than it is wide, draws a plain line with no clamping.
            indicatorMode == StrokeCap.Butt || indicatorTrackHeight > indicatorWidth -> {
                drawScope.drawLine(
                    color = color,
                    start = Offset(progressStart, indicatorCenterHeight),
                    end = Offset(progressEnd, indicatorCenterHeight),
                    strokeWidth = indicatorTrackHeight,
                )
            }

            else -> {
                // Keep the rounded/square caps inside the track
                val progressBoundsStart = indicatorTrackHeight / 2f
                // A cap reaches half the stroke width past each end, so a 4 px track 200 px wide
                // keeps the line ends between 2 and 198.
                val progressBoundsEnd = indicatorWidth - progressBoundsStart
                // A Round cap leaves the start unclamped.
                val boundedProgressStart = if (indicatorMode != StrokeCap.Round) {
                    progressStart.coerceIn(progressBoundsStart, progressBoundsEnd)
                } else {
                    progressStart
                }
                // A Round cap's end is left unclamped only at full progress.
                val boundedProgressEnd = if (indicatorMode != StrokeCap.Round || progress != 1f) {
                    progressEnd.coerceIn(progressBoundsStart, progressBoundsEnd)
                } else {
                    progressEnd
                }

                // Zero progress draws nothing in this branch, so no lone cap dot appears.
                if (abs(progress - 0f) > 0f) {
                    drawScope.drawLine(
                        color = color,
                        start = Offset(boundedProgressStart, indicatorCenterHeight),
                        end = Offset(boundedProgressEnd, indicatorCenterHeight),
                        strokeWidth = indicatorTrackHeight,
                        cap = indicatorMode,
                    )
                }
            }
        }
    }
}
