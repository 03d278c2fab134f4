/*
 * Probes for Jetpack Compose by loading three of its classes through the class loader of
 * ComposeClassHolder. It returns true only when all three resolve; otherwise it logs the cause and
 * returns false.
 */
package com.uxcam.internals.screenaction

import android.util.Log

object ComposeAvailabilityChecker : () -> Boolean {
    override fun invoke(): Boolean = try {
        val composeClassLoader = ComposeClassHolder::class.java.classLoader

        // Passing false skips static initialization, so the probe only resolves each class and
        // runs none of its code.
        Class.forName("androidx.compose.ui.platform.ComposeView", false, composeClassLoader)
        Class.forName("androidx.compose.ui.platform.AndroidComposeView", false, composeClassLoader)
        Class.forName("androidx.compose.runtime.Composable", false, composeClassLoader)
        true
    } catch (e: Throwable) {
        when (e) {
            is ClassNotFoundException -> Log.i(
                "ComposeAvailability",
                "Jetpack Compose not available - using standard view tracking"
            )
            is NoClassDefFoundError -> Log.i(
                "ComposeAvailability",
                "Compose classes not found - using standard view tracking"
            )
            else -> Log.w("ComposeAvailability", "Error checking Compose availability: ${e.message}")
        }
        false
    }
}
