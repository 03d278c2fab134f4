/*
 * Declares a screen preview with an empty body, so no view is composed.
 */
package com.pribedex.mobile.app.feature.drive.ui

import com.pribedex.mobile.app.core.ui.preview.ScreenPreviews
import androidx.compose.runtime.Composable

@ScreenPreviews
@Composable
private fun EmptyAlertLayoutPreview() {
    // Renders nothing.
}
