/*
 * Defines three Compose drive-mode colors as fully opaque ARGB values.
 */
package com.pribedex.mobile.app.core.ui.colors

import androidx.compose.ui.graphics.Color

val driveModePrimary: Color = Color(0xFFE3180A)
val driveModeSecondary: Color = Color(0xFF2BA463)
val driveModeTertiary: Color = Color(0xFFCCA300)
