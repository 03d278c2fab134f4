package androidx.compose.foundation.text

import com.uxcam.screenaction.models.ScreenAction

/**
 * Receives the screen actions that app.session.ActionCallback hands on.
 */
fun interface ScreenActionHandler {
    fun onScreenAction(action: ScreenAction)
}
