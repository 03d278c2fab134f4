/*
 * Provides a composable with an empty body that renders nothing when invoked.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable

internal object EmptyPreviewContent {
    @Composable
    fun invoke() {}
}
