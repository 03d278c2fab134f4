/*
 * Composable with no parameters that emits nothing; INSTANCE is the one shared object.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable

internal class DriveModeContent57 : @Composable () -> Unit {
    @Composable
    override fun invoke() = Unit

    companion object {
        internal val INSTANCE = DriveModeContent57()
    }
}
