package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

/**
 * caption matches PrePassTypographyTokens.bodySmall field for field, and caption2 matches
 * labelMedium; change them together to keep them aligned.
 */
@Immutable
object Miscellaneous {
    val caption = TextStyle(
        fontSize = TextUnitKt.c(16),
        fontWeight = FontWeight.v,
        lineHeight = TextUnitKt.c(24),
        letterSpacing = TextUnitKt.b(0.16),
    )

    private val captionMobile = TextStyle(
        fontSize = TextUnitKt.c(14),
        lineHeight = TextUnitKt.c(24),
    )

    val caption2 = TextStyle(
        fontSize = TextUnitKt.c(12),
        lineHeight = TextUnitKt.c(22),
    )
}
