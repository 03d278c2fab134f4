/*
 * Shows a label chip whose text comes from a fixed string resource, after a spacer as wide as the
 * theme's small horizontal padding; alignByBaseline lines the chip up with baseline-aligned
 * neighbours in the FlowRow.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components.chips

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.libs.designsystem.component.PrePassLabelChip
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
fun FlowRowScope.JustAddedChip() {
    Spacer(Modifier.width(PrePassTheme.paddings.horizontal.s))
    PrePassLabelChip(modifier = Modifier.alignByBaseline(), label = stringResource(2131820973))
}
