/*
 * Draws a horizontal rule that spans its row, with colour and thickness taken from the Material
 * divider defaults unless the caller overrides them, plus a themed preview.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
@JvmName("PrepassDivider")
fun PrepassDivider(
    modifier: Modifier = Modifier,
    color: Color = DividerDefaults.color,
    thickness: Dp = DividerDefaults.Thickness,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the divider all the width the Row has, and the Row centres it
        // vertically if the modifier makes it taller.
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = thickness,
            color = color,
        )
    }
}

@Preview
@Composable
fun PrepassDividerPreview() {
    // The preview is wrapped in PrePassTheme so the divider renders under the app theme.
    PrePassTheme { PrepassDivider() }
}
