/*
 * Composable helpers that read navigation-bar insets, density and the configuration. They report
 * which side the bar is on, guess whether gesture navigation is in use, convert dp to px, and
 * classify the screen. The phone and tablet checks compare the screen size in dp with 600 and 840
 * thresholds, which swap with orientation.
 */
package com.pribedex.mobile.app.libs.designsystem.util

import android.content.res.Configuration
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
internal fun getNavigationBarPosition(): NavigationBarLocation {
    val windowInsets = WindowInsets.navigationBars

    val paddingValues = windowInsets.asPaddingValues()
    // LTR is fixed so that left and right mean the physical sides whatever the locale.
    val leftPadding = paddingValues.calculateLeftPadding(LayoutDirection.Ltr)
    val rightPadding = paddingValues.calculateRightPadding(LayoutDirection.Ltr)

    // Left is checked first. With both side insets at zero, including a hidden bar, the result is
    // BOTTOM.
    return when {
        leftPadding > 0.dp -> NavigationBarLocation.LEFT
        rightPadding > 0.dp -> NavigationBarLocation.RIGHT
        else -> NavigationBarLocation.BOTTOM
    }
}

@Composable
internal fun isGestureNavigation(): Boolean {
    val windowInsets = WindowInsets.navigationBars
    val paddingValues = windowInsets.asPaddingValues()
    val bottomPadding = paddingValues.calculateBottomPadding()
    // A bottom inset under 48dp counts as gesture navigation, and that includes an inset of zero.
    return bottomPadding < 48.dp
}

@Composable
internal fun dpToPx(dp: Dp) = with(LocalDensity.current) {
    dp.toPx()
}

/**
 * Whether the device is a phone, i.e. not tablet-sized.
 */
@Composable
internal fun isPhone(): Boolean {
    return !isTablet()
}

/**
 * Whether the screen size in dp is tablet-sized for the current orientation.
 */
@Composable
internal fun isTablet(): Boolean {
    val configuration = LocalConfiguration.current

    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        // Example: an 800x1280 dp portrait screen passes both limits and counts as a tablet.
        return pixelWidth() >= 600 && pixelHeight() >= 840
    } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        return pixelWidth() >= 840 && pixelHeight() >= 600
    }

    // Any other orientation value is not a tablet, so isPhone returns true for it.
    return false
}

/**
 * Getting the device screen width in dp
 */
@Composable
internal fun pixelWidth(): Int {
    val metrics = LocalContext.current.resources.displayMetrics
    // Despite the function's name, this divides by density and returns dp, truncated toward zero.
    val widthDp = metrics.widthPixels / metrics.density
    return widthDp.toInt()
}

/**
 * Getting the device screen height in dp
 */
@Composable
internal fun pixelHeight(): Int {
    val metrics = LocalContext.current.resources.displayMetrics
    // Same conversion as pixelWidth: for example, 2400 px at density 3.0 gives 800.
    val heightDp = metrics.heightPixels / metrics.density
    return heightDp.toInt()
}

@Composable
internal fun isLandscape(): Boolean {
    return LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
}

@Composable
internal fun isPortrait(): Boolean {
    return LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
}
