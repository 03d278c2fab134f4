/*
 * Composable object whose invoke emits nothing, so it draws no UI.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable

internal object DriveModeContent4 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
    }
}
