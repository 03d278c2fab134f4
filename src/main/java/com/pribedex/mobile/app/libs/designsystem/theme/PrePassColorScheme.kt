/*
 * Pairs the Material color scheme with the extra warning colors of ExtendedColorScheme.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.material3.ColorScheme

data class PrePassColorScheme(
    val standard: ColorScheme,
    val extended: ExtendedColorScheme
)
