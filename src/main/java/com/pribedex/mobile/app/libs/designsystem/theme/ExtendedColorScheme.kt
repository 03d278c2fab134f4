/*
 * Holds four extra warning colors that sit beside the Material color scheme.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.ui.graphics.Color

data class ExtendedColorScheme(
    val warning: Color,
    val warningContainer: Color,
    val onWarning: Color,
    val onWarningContainer: Color
)
