/*
 * Supplies two button color pairs as composable lambdas, so each pair is built inside composition
 * by ButtonDefaults.buttonColors, which takes the colors it is not given from the current Material
 * theme.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Holds color schemes specifically for buttons.
 *
 * Example usage:
 * ```kotlin
 * Button(colors = ButtonColorScheme.PurpleOnWhite()) { ... }
 * ```
 */
object ButtonColorScheme {
    /**
     * White container with content in colorPrimaryPurple.
     */
    val PurpleOnWhite: @Composable () -> ButtonColors = {
        ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = colorPrimaryPurple,
        )
    }

    /**
     * The inverse of PurpleOnWhite: a colorPrimaryPurple container with white content.
     */
    val WhiteOnPurple: @Composable () -> ButtonColors = {
        ButtonDefaults.buttonColors(
            containerColor = colorPrimaryPurple,
            contentColor = Color.White,
        )
    }
}
