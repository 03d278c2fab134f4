/*
 * Defines the app's type scale as fifteen text styles with Material names. Most copy a default
 * Material 3 Typography style and override size, weight, spacing or line height, so fields they
 * leave alone keep the Material value. bodySmall, labelLarge and labelMedium start from a bare
 * TextStyle instead.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object PrePassTypographyTokens {
    /**
     * Default Typography, used here only as the base that the copies below start from.
     */
    private val typography = Typography()

    /**
     * Letter spacing is −2% of the size: 40 × −0.02 = −0.8 sp, and for displaySmall 32 × −0.02 =
     * −0.64 sp.
     */
    val displayLarge = typography.displayLarge.copy(
        fontSize = 40.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = -0.8.sp,
    )

    /**
     * Same size, weight and spacing as displayLarge; only fields taken from the Material base,
     * such as line height, can differ.
     */
    val displayMedium = typography.displayMedium.copy(
        fontSize = 40.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = -0.8.sp,
    )

    val displaySmall = typography.displaySmall.copy(
        fontSize = 32.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = -0.64.sp,
    )

    /**
     * At 22 sp this is smaller than headlineMedium and headlineSmall at 28 sp, so the sizes do not
     * fall from Large to Small.
     */
    val headlineLarge = typography.headlineLarge.copy(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp,
    )

    /**
     * 0.28 sp is 1% of 28 sp, the same ratio as titleMedium (20 × 0.01 = 0.2).
     */
    val headlineMedium = typography.headlineMedium.copy(
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.28.sp,
    )

    val headlineSmall = typography.headlineSmall.copy(
        fontSize = 28.sp,
        fontWeight = FontWeight.Normal,
    )

    val bodyLarge = typography.bodyLarge.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 28.sp,
    )

    val bodyMedium = typography.bodyMedium.copy(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
    )

    /**
     * Inherits no font family or other field from Material, and at 16 sp it is larger than
     * bodyMedium at 15 sp.
     */
    val bodySmall = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp,
        letterSpacing = 0.16.sp,
    )

    val labelLarge = TextStyle(
        fontSize = 14.sp,
        lineHeight = 24.sp,
    )

    /**
     * Shares 12 sp and 22 sp with labelSmall, but labelSmall also keeps the Material weight and
     * letter spacing.
     */
    val labelMedium = TextStyle(
        fontSize = 12.sp,
        lineHeight = 22.sp,
    )

    val labelSmall = typography.labelSmall.copy(
        fontSize = 12.sp,
        lineHeight = 22.sp,
    )

    /**
     * Title sizes run 18, 20 and 18 sp for Large, Medium and Small, so titleLarge is smaller than
     * titleMedium.
     */
    val titleLarge = typography.titleLarge.copy(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
    )

    val titleMedium = typography.titleMedium.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.2.sp,
    )

    val titleSmall = typography.titleSmall.copy(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
    )
}
