/*
 * Wraps app content in the design-system theme under a test-tag prefix, and lets an activity draw
 * edge to edge with system-bar styling tied to a dark-theme flag. EdgeToEdgeEffect runs two
 * disposable effects. The first applies a transparent status bar and a scrimmed navigation bar
 * style. The second decides whether the navigation bar needs a scrim, using navBarNeedsContrast,
 * which checks landscape orientation and side gesture insets.
 */
@file:JvmName("DesignSystemKt")

package com.pribedex.mobile.app.libs.designsystem

import android.graphics.Color
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.systemGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape

/**
 * White at alpha 230 of 255 (about 90 percent opaque) is the light-mode navigation-bar scrim.
 */
val lightScrim = Color.argb(230, 255, 255, 255)

/**
 * Near-black at alpha 128 (about half opaque) is the dark-mode scrim.
 */
val darkScrim = Color.argb(128, 27, 27, 27)

@Composable
fun PrePassDesignSystem(
    darkTheme: Boolean = isSystemInDarkTheme(),
    testTagPrefix: String? = null,
    content: @Composable () -> Unit
) {
    // The prefix scope is outermost, so the theme and all content inside it see the prefix.
    WithTestTagPrefix(testTagPrefix) {
        PrePassTheme(darkTheme = darkTheme) { content() }
    }
}

@Composable
fun ComponentActivity.EdgeToEdgeEffect(
    darkTheme: Boolean = isSystemInDarkTheme()
) {
    // The lambda is remembered per activity and theme so it keeps its identity across
    // recompositions. SystemBarStyle.auto gets a detector that returns the passed flag, so the
    // app's setting, not the system configuration, picks light or dark bars.
    val onEdgeToEdge = remember(this, darkTheme) {
        { _: DisposableEffectScope ->
            enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { darkTheme },
                navigationBarStyle = SystemBarStyle.auto(lightScrim, darkScrim) { darkTheme }
            )

            // Dispose does nothing, so the styles applied here stay on the window after this
            // leaves composition.
            object : DisposableEffectResult {
                override fun dispose() {}
            }
        }
    }
    // darkTheme is the only key, so edge-to-edge is reapplied only when the theme flag changes.
    DisposableEffect(darkTheme, onEdgeToEdge)

    val scrimColor = if (darkTheme) darkScrim else lightScrim
    val navBarNeedsContrast = navBarNeedsContrast()

    val onNavBarStyle = remember(this, navBarNeedsContrast, scrimColor) {
        { _: DisposableEffectScope ->
            if (Build.VERSION.SDK_INT >= 29) {
                // From API 29 the system draws its own contrast scrim when enforcement is on, so
                // only the flag is set.
                window.isNavigationBarContrastEnforced = navBarNeedsContrast
            } else {
                // Older versions have no enforcement flag, so the scrim colour itself is painted;
                // e.g. dark theme needing contrast gives darkScrim, otherwise the bar is
                // transparent.
                window.navigationBarColor =
                    if (navBarNeedsContrast) scrimColor else Color.TRANSPARENT
            }

            object : DisposableEffectResult {
                override fun dispose() {}
            }
        }
    }

    // Reruns whenever the contrast decision or the theme-driven scrim colour changes.
    DisposableEffect(navBarNeedsContrast, scrimColor, onNavBarStyle)
}

/**
 * Returns true if the navigation bar needs a contrast scrim: in landscape with side gesture insets.
 */
@Composable
private fun navBarNeedsContrast(): Boolean {
    val gestureLargerThanNav = WindowInsets.systemGestures.asPaddingValues()
    val ld = LocalLayoutDirection.current
    val isLandscape = isLandscape()

    // Start and end resolve against the layout direction, so in right-to-left layouts start is the
    // right edge.
    val gestureLeftPadding = remember(gestureLargerThanNav, ld) {
        derivedStateOf {
            gestureLargerThanNav.calculateStartPadding(ld)
        }
    }
    val gestureRightPadding = remember(gestureLargerThanNav, ld) {
        derivedStateOf {
            gestureLargerThanNav.calculateEndPadding(ld)
        }
    }

    // Reading the values here subscribes this composable to them and supplies them as keys to the
    // next remember.
    val left = gestureLeftPadding.value
    val right = gestureRightPadding.value

    val needsContrast = remember(isLandscape, left, right) {
        derivedStateOf {
            // Any positive side inset in landscape needs contrast; e.g. landscape with start 0 dp
            // and end 16 dp gives true, while portrait gives false.
            isLandscape && (gestureLeftPadding.value.value > 0 || gestureRightPadding.value.value > 0)
        }
    }

    return needsContrast.value
}
