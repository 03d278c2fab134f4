/*
 * Builds radio button colors from the current theme: enabled states use onPrimary and disabled
 * states use onSecondary, so selected and unselected share one color.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable

@Composable
fun commonRadioButtonColors() = RadioButtonColors(
    selectedColor = PrePassTheme.colors.standard.onPrimary,
    unselectedColor = PrePassTheme.colors.standard.onPrimary,
    disabledSelectedColor = PrePassTheme.colors.standard.onSecondary,
    disabledUnselectedColor = PrePassTheme.colors.standard.onSecondary
)
