/*
 * Renders a screen title in the theme's onBackground color at 28sp medium weight, tagged for UI
 * tests, and includes a preview that shows it inside PrePassTheme.
 */
package com.pribedex.mobile.app.core.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.core.ui.R
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
fun PageTitleText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The test tag is chained after the caller's modifier; lineHeight 24sp is below the 28sp
    // fontSize, so wrapped lines sit closer than the glyph size.
    Text(
        text = text,
        modifier =
            modifier
                .testTagWithPrefix(
                    tag = stringResource(R.string.idPageTitle),
                ),
        color = PrePassTheme.colors.standard.onBackground,
        fontSize = 28.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.28.sp,
        lineHeight = 24.sp,
    )
}

@Preview
@Composable
fun PreviewPageTitleText() {
    // Wrapped in PrePassTheme because the text reads its color from PrePassTheme.colors, which the
    // theme provides.
    PrePassTheme {
        PageTitleText(
            text = "My Trips",
        )
    }
}
