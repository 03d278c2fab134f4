/*
 * Supplies Material 3 button styling that swaps in the theme's accent colour as the content
 * colour. The outlined border reuses Material's default border width but takes its colour from the
 * given ButtonColors, so the border follows any custom colours passed in.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.libs.designsystem.theme.getAccentColor
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

object PrePassButtonDefaults {
    /**
     * Returns the border stroke for the outlinedButton.
     */
    @Composable
    fun outlinedButtonBorder(
        enabled: Boolean,
        colors: ButtonColors = outlinedButtonColors(),
    ): BorderStroke {
        // When enabled, the border matches the content colour. When disabled, it uses the
        // container colour at 12% alpha.
        val borderColor = if (enabled) colors.contentColor else colors.containerColor.copy(alpha = 0.12f)
        // Only the width is taken from Material's default border, and its colour is discarded.
        return BorderStroke(ButtonDefaults.outlinedButtonBorder(enabled).width, borderColor)
    }

    /**
     * Returns the colors for the outlinedButton.
     */
    @Composable
    fun outlinedButtonColors(): ButtonColors = ButtonDefaults.outlinedButtonColors(
        contentColor = PrePassTheme.colors.getAccentColor(),
    )

    /**
     * Returns the colors for the textButton.
     */
    @Composable
    fun textButtonColors(): ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = PrePassTheme.colors.getAccentColor(),
    )
}
