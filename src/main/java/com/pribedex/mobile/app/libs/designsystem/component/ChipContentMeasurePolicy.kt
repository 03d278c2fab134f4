package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

/**
 * Lays out the optional leading icon, the label and the optional trailing icon in a row.
 *
 * The icons are measured first, then the label gets the width that is left. The height is the tallest of the three.
 */
internal object ChipContentMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The icons ignore the incoming minimum size, so a minimum meant for the whole chip never
        // stretches them.
        val leadingPlaceable = measurables
            .firstOrNull { it.layoutId == CONTENT_ID_LEADING_ICON }
            ?.measure(constraints.copy(minWidth = 0, minHeight = 0))

        val leadingIconWidth = leadingPlaceable?.width ?: 0
        val leadingIconHeight = leadingPlaceable?.height ?: 0

        val trailingPlaceable = measurables
            .firstOrNull { it.layoutId == CONTENT_ID_TRAILING_ICON }
            ?.measure(constraints.copy(minWidth = 0, minHeight = 0))

        val trailingIconWidth = trailingPlaceable?.width ?: 0
        val trailingIconHeight = trailingPlaceable?.height ?: 0

        // Both label bounds are reduced by the icon widths, and Constraints.offset clamps them at
        // zero. With a max width of 200 and two 24-wide icons, the label may use up to 152.
        val labelPlaceable = measurables
            .first { it.layoutId == CONTENT_ID_LABEL }
            .measure(constraints.offset(horizontal = -(leadingIconWidth + trailingIconWidth)))

        val height = maxOf(leadingIconHeight, maxOf(labelPlaceable.height, trailingIconHeight))

        val width = labelPlaceable.width + leadingIconWidth + trailingIconWidth

        return layout(width, height, emptyMap()) {
            leadingPlaceable?.placeRelative(
                0,
                Alignment.CenterVertically.align(leadingIconHeight, height)
            )
            // The label and the icons are centered. A 24-high icon in a 32-high
            // row sits at y 4.
            labelPlaceable.placeRelative(
                leadingIconWidth,
                Alignment.CenterVertically.align(labelPlaceable.height, height)
            )
            trailingPlaceable?.placeRelative(
                leadingIconWidth + labelPlaceable.width,
                Alignment.CenterVertically.align(trailingIconHeight, height)
            )
        }
    }

    /**
     * These must match the layoutId values set in PrePassChipContent. The label is required,
     * because first() throws when it is missing.
     */
    const val CONTENT_ID_LEADING_ICON = "leadingIcon"
    const val CONTENT_ID_LABEL = "label"
    const val CONTENT_ID_TRAILING_ICON = "trailingIcon"
}
