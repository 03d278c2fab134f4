/*
 * Measures a progress indicator with extra vertical room of IndicatorVerticalPadding on each side,
 * then reports its height without that room.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

internal class ProgressIndicatorPaddingLayout : (
        MeasureScope,
        Measurable,
        Constraints,
) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val padding = with(scope) { IndicatorVerticalPadding.roundToPx() }
        // Measure with extra vertical room, but report and place without it
        val placeable = measurable.measure(constraints.offset(0, padding * 2))
        val height = placeable.height - padding * 2
        return scope.layout(placeable.width, height) {
            // With 8 px padding, a child measured 36 tall reports 20 and is placed at y = -8, so
            // its middle 20 px fall inside the layout bounds.
            placeable.place(0, -padding)
        }
    }
}
