/*
 * Centres a shared content lambda inside a BoxWithConstraints for previewing.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal object DriveModeBoxPreview {
    @Composable
    fun invoke() {
        // DriveModeContent9.INSTANCE is passed as the box's content lambda, so it runs inside the
        // box's constraints scope and is centred by contentAlignment.
        BoxWithConstraints(
            contentAlignment = Alignment.Center,
            content = DriveModeContent9.INSTANCE
        )
    }
}
