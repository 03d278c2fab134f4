/*
 * Draws a dashed rectangular outline that fills the modifier's bounds. The dash, gap and line
 * widths arrive in dp, are converted to pixels with the current density, and feed an Android
 * DashPathEffect wrapped as a Compose path effect. The rectangle is inset by half of strokeWidthDp
 * on every side, while the dashed line's thickness comes separately from lineWidthDp.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.libs.designsystem.theme.colorLightSlate

@Composable
fun DashedFrame(
    modifier: Modifier = Modifier,
    color: Color = colorLightSlate,
    strokeWidthDp: Float = 8f,
    lineWidthDp: Float = 4f,
    dashLengthDp: Float = 12f,
    gapLengthDp: Float = 6f
) {
    val density = LocalDensity.current
    // The interval array alternates dash and gap lengths in pixels, and phase 0 starts the pattern
    // with a dash.
    val dashPathEffect =
        DashPathEffect(
            floatArrayOf(
                with(density) { dashLengthDp.dp.toPx() },
                with(density) { gapLengthDp.dp.toPx() }
            ),
            0f
        ).toComposePathEffect()
    // Line thickness uses lineWidthDp, not strokeWidthDp. strokeWidthDp only sets the inset below.
    val stroke = Stroke(
        width = with(LocalDensity.current) { lineWidthDp.dp.toPx() },
        pathEffect = dashPathEffect
    )
    // Inset example: strokeWidthDp 8 at density 2 is 16px, so topLeft is (8, 8) and a 200x100
    // canvas draws a 184x84 rectangle.
    Canvas(
        modifier = modifier,
        onDraw = {
            val strokeWidth = strokeWidthDp.dp.toPx()
            drawRect(
                topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
                size = Size(
                    width = size.width - strokeWidth,
                    height = size.height - strokeWidth
                ),
                color = color,
                style = stroke
            )
        }
    )
}

@Preview
@Composable
fun DashedFramePreview() {
    // Uses the default strokeWidthDp of 8 and the default colour, and overrides only the line and
    // dash lengths.
    DashedFrame(
        modifier = Modifier.padding(32.dp),
        lineWidthDp = 4f,
        dashLengthDp = 10f,
        gapLengthDp = 5f,
    )
}
