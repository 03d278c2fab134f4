package com.pribedex.mobile.app.core.analytics.uxcam.recorder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import com.uxcam.UXCam

/**
 * Hosts the content in its own ComposeView so that UXCam can occlude it as a single Android view
 * while recording.
 */
@Composable
fun SensitiveComposable(sensitiveContent: @Composable () -> Unit) {
    // always render the latest content without recreating the hosting view
    val content by rememberUpdatedState(sensitiveContent)
    // The factory runs once per host, and later content changes reach it through the updated state
    // below.
    AndroidView(
        factory = { context ->
            ComposeView(context).apply {
                /**
                 * Dispose of the Composition when the view is detached
                 * from the window or released from a pooling container
                 */
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
                )
                setContent {
                    // hide this view from UXCam recordings while it is composed
                    DisposableEffect(this) {
                        UXCam.occludeSensitiveView(this@apply)

                        // Runs when the composition is disposed, including on detach, so the view
                        // is not left registered as occluded.
                        onDispose {
                            UXCam.unOccludeSensitiveView(this@apply)
                        }
                    }
                    content()
                }
            }
        }
    )
}
