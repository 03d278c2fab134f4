/*
 * Packs two unrelated Compose callbacks into one function object, and the selector picks the
 * behaviour each time it is invoked. Selector 0 treats the payload as a list of debug messages and
 * the argument as a LazyListScope, and it emits one row per message. Any other selector treats the
 * payload as a Boolean state and the argument as a ContentDrawScope. The casts are not checked
 * against the selector, so a mismatched payload or argument throws ClassCastException at invoke
 * time.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.getAccentColor
import com.pribedex.mobile.app.libs.designsystem.theme.snackbarSuccessColor

class DriveModeContentLambda(
    private val payload: Any,
    private val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (selector) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val items = payload as List<DebugMessage>
            val scope = p1 as LazyListScope
            with(scope) {
            // No keys are supplied, so rows are identified by their position in the list.
            items(items) { debugMsg ->
                Column(Modifier.fillMaxWidth(0.9f)) {
                    Text(
                        debugMsg.timestamp + " " + debugMsg.message,
                        color = when (debugMsg.type) {
                            DebugMessageType.RESPONSE -> {
                                PrePassTheme.colors.snackbarSuccessColor
                            }
                            DebugMessageType.NETWORK_ERROR -> {
                                PrePassTheme.colors.getAccentColor()
                            }
                            DebugMessageType.SERVER_ERROR -> {
                                PrePassTheme.colors.standard.error
                            }
                        },
                        style = PrePassTheme.typography.bodyMedium
                    )
                    // A divider at 10% of the onSurface opacity follows every row, including the
                    // last one.
                    HorizontalDivider(
                        thickness = 1.dp, color = PrePassTheme.colors.standard.onSurface.copy(
                            alpha = 0.1f
                        )
                    )
                }
            }
            }
        }
        else -> {
            // Every selector value other than 0 reaches this branch, so the payload must be a
            // MutableState<Boolean>.
            @Suppress("UNCHECKED_CAST")
            val doubleTapSelectedState = payload as MutableState<Boolean>
            val scope = p1 as ContentDrawScope
            with(scope) {
            // The content is only drawn while the flag is set
            if (doubleTapSelectedState.value) {
                // When the flag is false nothing is drawn, but the element still takes up its
                // layout space.
                drawContent()
            }
            }
        }
    }
}
