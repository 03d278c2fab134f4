package com.uxcam.screenaction.repository

import com.uxcam.screenaction.models.ScreenAction

/**
 * The screen actions found in the current view tree; reset before each rescan.
 */
class ScreenActionViewsRepository {
    val screenActions = ArrayList<ScreenAction>()

    fun add(action: ScreenAction) {
        screenActions.add(action)
    }

    fun reset() {
        screenActions.clear()
    }
}
