/*
 * Holds one process-wide drive-mode flag, starting true, that callers set and observe through a
 * read-only StateFlow.
 */
package com.pribedex.mobile.app.core.ui.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object DriveModeUtil {

    private val driveModeState = MutableStateFlow(true)
    val driveModeFlow: StateFlow<Boolean> = driveModeState

    fun setDriveMode(state: Boolean) {
        driveModeState.value = state
    }
}
