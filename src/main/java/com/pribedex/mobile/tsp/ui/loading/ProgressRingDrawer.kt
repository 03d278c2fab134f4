/*
 * Draws a circular loading indicator as a draw lambda that Compose calls with its DrawScope. Each
 * call paints a fixed halo arc, then a progress arc whose sweep scales with the current value of
 * progressState, and, when completePercent is exactly 100, an extra half-circle. Reading the State
 * inside the draw ties redraws to its changes.
 */
package com.pribedex.mobile.tsp.ui.loading

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Angles follow Compose's convention: 0 degrees is 3 o'clock and positive sweeps run clockwise.
 */
class ProgressRingDrawer(
    private val haloColor: Color,
    private val haloAngle: Float,
    private val strokeWidth: Dp,
    private val progressState: State<Float>,
    private val maxProgress: Float,
    private val gapAngle: Float,
    private val progressColor: Color,
    private val completePercent: Float,
) : (DrawScope) -> Unit {

    /**
     * The halo spans from -haloAngle up to 0 degrees, so it always ends at 3 o'clock.
     */
    override fun invoke(drawScope: DrawScope) {
        // Halo Ring

        drawScope.drawArc(
            color = haloColor,
            startAngle = -haloAngle,
            sweepAngle = haloAngle,
            useCenter = false,
            style = Stroke(
                width = with(drawScope) { strokeWidth.toPx() },
                cap = StrokeCap.Round,
            ),
        )

        // Progress Ring
        with(drawScope) {

            // Full progress sweeps 360 minus gapAngle, leaving the gap open; for example, with a
            // gap of 60, a progress of 50 and a maxProgress of 100, the sweep is 300 × 0.5 = 150
            // degrees. maxProgress must be nonzero.
            val progressAngle = (360f - gapAngle) * (progressState.value / maxProgress)

            // Starts at 9 o'clock and sweeps clockwise over the top.
            drawArc(
                color = progressColor,
                startAngle = -180f,
                sweepAngle = progressAngle,
                useCenter = false,
                style = Stroke(
                    width = strokeWidth.toPx(),
                    cap = StrokeCap.Round,
                ),
            )

            // The check uses exact float equality, so a value of 99.99 draws no overlay.
            if (completePercent == 100.0F) {
                // This half arc runs from 9 o'clock over the top to 3 o'clock and is painted over
                // the progress arc.
                drawArc(
                    color = progressColor,
                    startAngle = -180f,
                    sweepAngle = 180F,
                    useCenter = false,
                    style = Stroke(
                        width = strokeWidth.toPx(),
                        cap = StrokeCap.Round,
                    ),
                )
            }
        }
    }
}
