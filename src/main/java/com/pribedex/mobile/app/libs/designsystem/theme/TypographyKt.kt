/*
 * Builds the Material typography used by PrePassTheme. It maps fifteen text roles one to one onto
 * the matching PrePassTypographyTokens styles.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.material3.Typography

/**
 * The arguments are named, so their order has no effect. A role not passed here keeps the
 * Typography default.
 */
val typography = Typography(
    displayLarge = PrePassTypographyTokens.displayLarge,
    titleLarge = PrePassTypographyTokens.titleLarge,
    labelSmall = PrePassTypographyTokens.labelSmall,
    displayMedium = PrePassTypographyTokens.displayMedium,
    displaySmall = PrePassTypographyTokens.displaySmall,
    headlineSmall = PrePassTypographyTokens.headlineSmall,
    headlineMedium = PrePassTypographyTokens.headlineMedium,
    headlineLarge = PrePassTypographyTokens.headlineLarge,
    titleMedium = PrePassTypographyTokens.titleMedium,
    titleSmall = PrePassTypographyTokens.titleSmall,
    bodyLarge = PrePassTypographyTokens.bodyLarge,
    bodyMedium = PrePassTypographyTokens.bodyMedium,
    bodySmall = PrePassTypographyTokens.bodySmall,
    labelLarge = PrePassTypographyTokens.labelLarge,
    labelMedium = PrePassTypographyTokens.labelMedium
)
