/*
 * Shows the tag uppercased in a baseline-aligned label chip; unlike the other chips, it puts no
 * spacer before it.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components.chips

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.libs.designsystem.component.PrePassLabelChip

@Composable
fun FlowRowScope.OfferingTagChip(tag: String) {
    PrePassLabelChip(modifier = Modifier.alignByBaseline(), label = tag.uppercase())
}
