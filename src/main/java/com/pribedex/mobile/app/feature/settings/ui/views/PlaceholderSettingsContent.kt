/*
 * Settings content slot written as a class that implements a no-argument composable function type
 * through a single invoke override.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import androidx.compose.runtime.Composable

internal class PlaceholderSettingsContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Invoking this content always fails.
        throw NullPointerException()
    }
}
