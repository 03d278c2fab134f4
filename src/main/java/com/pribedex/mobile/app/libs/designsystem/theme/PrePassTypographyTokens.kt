package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

/**
 * Most tokens copy a default Material style, so any field not overridden keeps the Material value.
 * bodySmall, labelLarge and labelMedium start from a bare TextStyle, so their unset fields stay
 * unspecified.
 */
object PrePassTypographyTokens {
    private val typography = Typography()

    val displayLarge = typography.a.copy(
        fontSize = TextUnitKt.c(40),
        fontWeight = FontWeight.t,
        letterSpacing = TextUnitKt.b(-0.8),
    )

    val displayMedium = typography.d.copy(
        fontSize = TextUnitKt.c(40),
        fontWeight = FontWeight.t,
        letterSpacing = TextUnitKt.b(-0.8),
    )

    val displaySmall = typography.e.copy(
        fontSize = TextUnitKt.c(32),
        fontWeight = FontWeight.t,
        letterSpacing = TextUnitKt.b(-0.64),
    )

    /**
     * headlineLarge is 22 sp, smaller than headlineMedium and headlineSmall at 28 sp, so these
     * names do not follow size order.
     */
    val headlineLarge = typography.h.copy(
        fontSize = TextUnitKt.c(22),
        fontWeight = FontWeight.w,
        lineHeight = TextUnitKt.c(24),
    )

    val headlineMedium = typography.g.copy(
        fontSize = TextUnitKt.c(28),
        fontWeight = FontWeight.w,
        letterSpacing = TextUnitKt.b(0.28),
    )

    val headlineSmall = typography.f.copy(
        fontSize = TextUnitKt.c(28),
        fontWeight = FontWeight.t,
    )

    val bodyLarge = typography.k.copy(
        fontSize = TextUnitKt.c(16),
        fontWeight = FontWeight.t,
        lineHeight = TextUnitKt.c(28),
    )

    val bodyMedium = typography.l.copy(
        fontSize = TextUnitKt.c(15),
        fontWeight = FontWeight.t,
    )

    /**
     * Same values as Miscellaneous.caption.
     */
    val bodySmall = TextStyle(
        fontSize = TextUnitKt.c(16),
        fontWeight = FontWeight.v,
        lineHeight = TextUnitKt.c(24),
        letterSpacing = TextUnitKt.b(0.16),
    )

    val labelLarge = TextStyle(
        fontSize = TextUnitKt.c(14),
        lineHeight = TextUnitKt.c(24),
    )

    val labelMedium = TextStyle(
        fontSize = TextUnitKt.c(12),
        lineHeight = TextUnitKt.c(22),
    )

    /**
     * Same size and line height as labelMedium, but it keeps the other fields of the Material base
     * style.
     */
    val labelSmall = typography.c.copy(
        fontSize = TextUnitKt.c(12),
        lineHeight = TextUnitKt.c(22),
    )

    val titleLarge = typography.b.copy(
        fontSize = TextUnitKt.c(18),
        fontWeight = FontWeight.u,
    )

    val titleMedium = typography.i.copy(
        fontSize = TextUnitKt.c(20),
        fontWeight = FontWeight.u,
        letterSpacing = TextUnitKt.b(0.2),
    )

    val titleSmall = typography.j.copy(
        fontSize = TextUnitKt.c(18),
        fontWeight = FontWeight.t,
    )
}
