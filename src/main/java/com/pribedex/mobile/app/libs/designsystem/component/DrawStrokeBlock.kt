/*
 * Draws a rounded-rectangle outline that fills the whole draw scope. The class implements
 * (DrawScope) -> Unit, so an instance can be passed wherever a draw lambda is expected.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class DrawStrokeBlock(
    val strokeWidthDp: Float,
    val color: Color,
    val stroke: Stroke,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Converts the dp width to pixels using the scope's density, e.g. 2 dp at density 3 gives
        // 6 px, which is also used as the corner radius.
        val strokeWidth = with(scope) { strokeWidthDp.dp.toPx() }
        val borderSize = CornerRadius(
            strokeWidth,
            strokeWidth
        )
        scope.drawRoundRect(
            color = color,
            cornerRadius = borderSize,
            style = stroke
        )
    }
}
