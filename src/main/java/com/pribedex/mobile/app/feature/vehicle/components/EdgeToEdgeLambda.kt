/*
 * Two function objects used as Compose callbacks: one turns a Float state into a horizontal pixel
 * offset, the other applies edge-to-edge system bar styling to an activity inside a disposable
 * effect. The offset is read from the State on every call, so each call sees the current value
 * rather than one captured at construction.
 */
package com.pribedex.mobile.app.feature.vehicle.components

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.pribedex.mobile.app.libs.designsystem.ResourceFlagFunction
import com.pribedex.mobile.app.libs.designsystem.darkScrim
import com.pribedex.mobile.app.libs.designsystem.lightScrim
import kotlin.math.roundToInt

class HorizontalOffsetLambda(
    private val offsetX: State<Float>,
    private val resetOffset: Boolean,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        if (resetOffset) {
            // When resetOffset is true the result is the origin, whatever offsetX holds.
            IntOffset(0, 0)
        } else {
            // roundToInt rounds to the nearest pixel, so an offsetX of 12.6 gives IntOffset(13,
            // 0); the vertical component is always 0.
            IntOffset(offsetX.value.roundToInt(), 0)
        }
}

class EdgeToEdgeLambda(
    private val subject: ComponentActivity,
    private val enabled: Boolean,
): (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The status bar gets transparent scrims in both light and dark mode, while the navigation
        // bar uses the design system scrims; each bar's detectDarkMode is built from enabled, with
        // 0 for the status bar and 1 for the navigation bar.
        subject.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
                detectDarkMode = ResourceFlagFunction(enabled, 0)
            ),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = lightScrim,
                darkScrim = darkScrim,
                detectDarkMode = ResourceFlagFunction(enabled, 1)
            )
        )
        // Disposal does nothing, so the bar styling stays on the activity after the effect leaves
        // composition.
        return scope.onDispose {  }
    }
}
