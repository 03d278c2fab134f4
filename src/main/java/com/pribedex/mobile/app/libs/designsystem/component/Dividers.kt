/*
 * Provides two horizontal dividers. One is a solid 1dp line in the theme's outlineVariant colour.
 * The other is drawn on a Canvas in light gray with a dash pattern the caller can replace, or
 * remove by passing null. Previews show each one.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
fun HorizontalContentDivider(modifier: Modifier = Modifier) = HorizontalDivider(
    modifier = modifier,
    color = PrePassTheme.colors.standard.outlineVariant,
    thickness = 1.dp,
)

/**
 * The default pattern is 5px dashes with 5px gaps in raw pixels, not dp, so the dashes look
 * shorter on denser screens.
 */
@Composable
fun HorizontalDashedDivider(
    modifier: Modifier = Modifier,
    pathEffect: PathEffect? = DashPathEffect(floatArrayOf(5f, 5f), 0f).toComposePathEffect()
) {
    Canvas(
        modifier = modifier.fillMaxWidth()
    ) {
        // Drawn at y = 0 with drawLine's default hairline width, so the line sits on the canvas's
        // top edge.
        drawLine(
            color = Color.LightGray,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            pathEffect = pathEffect
        )
    }
}

@Preview
@Composable
fun DashedDividerPreview() {
    HorizontalDashedDivider(
        modifier = Modifier
            .height(1.dp)
            .padding(top = 25.dp)
    )
}

@Preview
@Composable
fun HorizontalContentDividerPreview() = PrePassTheme {
    // Wrapped in PrePassTheme because the divider reads its colour from PrePassTheme.colors.
    HorizontalContentDivider()
}
