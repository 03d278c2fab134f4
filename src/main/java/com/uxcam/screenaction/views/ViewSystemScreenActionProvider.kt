package com.uxcam.screenaction.views

import com.uxcam.screenaction.models.ScreenAction
import com.uxcam.screenaction.models.UXCamView

/**
 * Builds the screen action for a classified view; null when the view is gone.
 */
interface ViewSystemScreenActionProvider {
    fun provideScreenAction(uxCamView: UXCamView, y: Float, isTop: Boolean): ScreenAction?
}
