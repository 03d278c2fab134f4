/*
 * Builds the Material 3 dark color scheme and an extended warning palette from the Color.kt
 * constants, and adds semantic accessors on PrePassColorScheme. lightColorScheme and
 * extendedDarkColors point to their counterparts, so both modes get the same values from these
 * vals. Some accessors return fixed constants and others read a role from the scheme's standard
 * Material scheme. contentColorFor resolves a foreground color against PrePassTheme.colors.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Roles not passed here keep Material's darkColorScheme defaults; primary/primaryContainer and
 * error/errorContainer each share one pair.
 */
val darkColorScheme =
    androidx.compose.material3.darkColorScheme(
        primary = colorPrimaryPurple,
        onPrimary = colorPrimaryLight,
        primaryContainer = colorPrimaryPurple,
        onPrimaryContainer = colorPrimaryLight,
        secondary = colorPinkLight,
        onSecondary = colorPrimaryDark,
        tertiary = colorGrayLight,
        onTertiary = colorMidBlue,
        background = colorBlack,
        onBackground = colorPrimaryLight,
        surface = colorBlueGrayLight,
        onSurface = colorPrimaryLight,
        error = colorRed,
        onError = colorPrimaryLight,
        errorContainer = colorRed,
        onErrorContainer = colorPrimaryLight,
        outlineVariant = colorWhiteMuted,
        surfaceContainerHigh = colorNavy,
        surfaceContainerHighest = colorMidBlue,
        surfaceDim = colorGrayDark,
    )

// Does not use light color scheme for now - defaults to dark color scheme
val lightColorScheme = darkColorScheme

val extendedLightColors =
    ExtendedColorScheme(
        warning = colorRedLight,
        warningContainer = colorRedLight,
        onWarning = Color.Black,
        onWarningContainer = Color.Black,
    )

val extendedDarkColors = extendedLightColors

/**
 * Has no usable default: a read outside a provider that supplies a value throws
 * IllegalStateException.
 */
val LocalExtendedColors = staticCompositionLocalOf<ExtendedColorScheme> { error("") }

// Semantic accessors
fun PrePassColorScheme.getAccentColor(): Color = colorSlate

/**
 * Returns colorLavender for any scheme passed in, so highlight is the same for every
 * PrePassColorScheme.
 */
fun getHighlightColor(colors: PrePassColorScheme): Color = colorLavender

val PrePassColorScheme.highlight: Color
    get() = getHighlightColor(this)

val PrePassColorScheme.linkColor: Color
    get() = getAccentColor()

/**
 * Reads a role from standard, so the result follows the scheme PrePassTheme supplies, unlike the
 * fixed-constant accessors above.
 */
val PrePassColorScheme.errorBackground: Color
    get() = standard.errorContainer

val PrePassColorScheme.bgContainerPrimary: Color
    get() = standard.surfaceContainerHigh

val PrePassColorScheme.snackbarSuccessColor: Color
    get() = colorTeal

val PrePassColorScheme.snackbarErrorColor: Color
    get() = standard.error

@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color): Color {
    // Material returns the matching on-color when the background equals a scheme role, otherwise
    // Color.Unspecified; for example, with darkColorScheme, colorPrimaryPurple matches primary and
    // yields colorPrimaryLight.
    val onColor = PrePassTheme.colors.standard.contentColorFor(backgroundColor)
    // An unmatched background falls back to the content color provided by an ancestor.
    return if (onColor != Color.Unspecified) onColor else LocalContentColor.current
}
