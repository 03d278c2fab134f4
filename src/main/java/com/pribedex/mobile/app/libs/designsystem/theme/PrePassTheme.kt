/*
 * Gives composables one entry point to theme values: colors, shapes and typography come from
 * MaterialTheme, and paddings come from LocalPaddings. Each getter reads composition locals, so it
 * can only be called during composition.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object PrePassTheme {

    val colors: PrePassColorScheme
        @Composable
        @ReadOnlyComposable
        get() {
            // Builds a new PrePassColorScheme on each read from MaterialTheme.colorScheme and
            // LocalExtendedColors.current.
            return PrePassColorScheme(
                standard = MaterialTheme.colorScheme,
                extended = LocalExtendedColors.current,
            )
        }

    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.shapes

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography

    /**
     * Yields the paddings value from PaddingKt unless a provider supplies another value for
     * LocalPaddings.
     */
    val paddings: Paddings
        @Composable
        @ReadOnlyComposable
        get() = LocalPaddings.current
}
