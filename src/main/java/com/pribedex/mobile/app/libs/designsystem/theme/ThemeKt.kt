/*
 * Builds the app theme by picking a light or dark pair of standard and extended colors. It
 * publishes the paddings and extended colors as composition locals, then hands the standard
 * scheme, shapes and typography to MaterialTheme. The two previews render sample content inside
 * it.
 */
@file:JvmName("ThemeKt")

package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.tooling.preview.Preview

/**
 * Wraps [MaterialTheme] in our own [PrePassTheme], which also provides the app's paddings and
 * extended colors as composition locals.
 */
@Composable
fun PrePassTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The default reads the system setting at each composition, so pass darkTheme to force a mode.
    val prePassColorScheme = if (darkTheme) {
        PrePassColorScheme(
            standard = darkColorScheme,
            extended = extendedDarkColors
        )
    } else {
        PrePassColorScheme(
            standard = lightColorScheme,
            extended = extendedLightColors
        )
    }
    // The locals wrap MaterialTheme, so the content sees both the locals and the Material values.
    CompositionLocalProvider(
        LocalPaddings provides paddings,
        LocalExtendedColors provides prePassColorScheme.extended
    ) {
        MaterialTheme(
            colorScheme = prePassColorScheme.standard,
            shapes = shapes,
            typography = typography,
            content = content
        )
    }
}

@Preview
@Composable
internal fun PreviewThemeOnCardView() {
    PrePassTheme {
        SampleCardContent()
    }
}

@Preview
@Composable
internal fun PreviewThemeOnAlertDialog() {
    PrePassTheme {
        SampleModalContent()
    }
}
