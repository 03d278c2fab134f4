package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable

/**
 * The body is empty, so this preview shows a blank frame.
 */
@ComposePreview
@Composable
private fun EmptyAlertLayoutPreview() {
    // Renders nothing.
}
