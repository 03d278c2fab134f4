/*
 * Defines the shared palette as top-level Compose Color constants written as ARGB hex literals,
 * plus variants that reuse another color with a lower alpha. ColorScheme.kt maps these constants
 * into Material roles, the warning palette and semantic accessors. Changing a value here therefore
 * changes every role and accessor that refers to it.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.ui.graphics.Color

// Base Colors
val colorPrimaryPurple = Color(0xFF7747F0)
val colorPrimaryLight = Color(0xFFE2E1E4)
val colorPrimaryDark = Color(0xFF88898A)
val colorBlack = Color(0xFF000000)
val colorGrayLight = Color(0xFF80D1FF)
val colorGrayDark = Color(0xFF181818)
val colorRed = Color(0xFFFF8080)
val colorRedLight = Color(0xFFFFCD00)
/**
 * Has the same base value as colorPrimaryLight; copy keeps the RGB channels and sets only alpha,
 * so the color is drawn at 71% opacity.
 */
val colorWhiteMuted = Color(0xFFE2E1E4).copy(alpha = 0.71f)
val colorSlate = Color(0xFF9CDCF8)
val colorTeal = Color(0xFF006747)
val colorSurfaceLight = Color(0xFFE3170A)

val colorBlueGray = Color(0xFFB01307)
val colorNavy = Color(0xFF222222)
val colorLavender = Color(0xFFB0D895)
val colorForest = Color(0xFF212121)
val colorBlush = Color(0xFFE7AB5C)
val colorIndigo = Color(0xFF381E72)
val colorPaleYellow = Color(0xFFD0BCFF)

val colorGreen = Color(0xFF008AD8)
val colorBlue = Color(0xFF0093E6)
val colorCyan = Color(0xFF1AACFF)
val colorPinkLight = Color(0xFFB3E3FF)
val colorOliveGreen = Color(0xFF20720E)
val colorSkyBlue = Color(0xFF36343B)
val colorDeepBlue = Color(0xFF389424)
val colorSteelGray = Color(0xFF938F99)
val colorDarkTeal = Color(0xFF1E252D)
val colorDarkGreen = Color(0xFF242B31)
val colorMidBlue = Color(0xFF36404A)
val colorBlueGrayLight = Color(0xFF4D5B69)
val colorLightSlate = Color(0xFF96A4B2)
/**
 * Alpha is encoded in the literal itself rather than added with copy.
 */
val colorScrim = Color(0x4C000000)

// Disabled states
val colorDisabledBlue = colorMidBlue.copy(alpha = 0.3f)
