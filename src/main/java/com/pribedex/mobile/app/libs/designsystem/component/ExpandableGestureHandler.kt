package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import com.pribedex.mobile.app.libs.designsystem.ModeSwitchAction

class ExpandableGestureHandler(private val action: ModeSwitchAction) {

    /*
    Detects a primary click (down - up) in the initial pointer pass, before other
    elements consume it, and then invokes the action.
     */
    suspend fun PointerInputScope.handle() {
        awaitEachGesture {
            awaitFirstDown(pass = PointerEventPass.Initial)
            // waitForUpOrCancellation returns null when the gesture is cancelled, so the action
            // runs only on a completed tap. Events are not consumed, so children still receive
            // them.
            waitForUpOrCancellation(pass = PointerEventPass.Initial)?.let { action() }
        }
    }
}
