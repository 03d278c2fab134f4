/*
 * Holds text styles built from a bare TextStyle, so fields that are not set stay unspecified and
 * inherit nothing from Material.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Immutable
object Miscellaneous {
    /**
     * Has the same fields as PrePassTypographyTokens.bodySmall, and caption2 matches labelMedium,
     * but each is a separate value, so changing one leaves the other unchanged.
     */
    val caption = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp,
        letterSpacing = 0.16.sp,
    )

    private val captionMobile = TextStyle(
        fontSize = 14.sp,
        lineHeight = 24.sp,
    )

    val caption2 = TextStyle(
        fontSize = 12.sp,
        lineHeight = 22.sp,
    )
}
