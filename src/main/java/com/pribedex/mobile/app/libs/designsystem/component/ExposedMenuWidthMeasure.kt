/*
 * Measures an exposed dropdown menu's single child and can force it to a fixed width taken from
 * shared state. The child is placed at the origin, and the layout reports the child's own measured
 * size.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

internal class ExposedMenuWidthMeasure(
    private val fillWidth: Boolean,
    private val minWidth: MutableIntState,
    private val maxWidth: MutableIntState,
) : (
        androidx.compose.ui.layout.MeasureScope,
        androidx.compose.ui.layout.Measurable,
        Constraints,
    ) -> androidx.compose.ui.layout.MeasureResult {
    override fun invoke(
        measureScope: androidx.compose.ui.layout.MeasureScope,
        measurable: androidx.compose.ui.layout.Measurable,
        constraints: Constraints,
    ): androidx.compose.ui.layout.MeasureResult {
        // Clamps the stored minimum into the incoming width range; a stored 300 with a 0..250
        // range becomes 250.
        val resolvedMinWidth = constraints.constrainWidth(minWidth.intValue)
        // The height cap comes from the maxWidth state, clamped into the incoming height range.
        val resolvedMaxHeight = constraints.constrainHeight(maxWidth.intValue)

        val placeable = measurable.measure(
            constraints.copy(
                minWidth = if (fillWidth) resolvedMinWidth else constraints.minWidth,
                maxWidth = if (fillWidth) resolvedMinWidth else constraints.maxWidth,
                maxHeight = resolvedMaxHeight,
            )
        )

        return measureScope.layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
