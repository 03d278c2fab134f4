/*
 * Walks a view group's shown children depth first. Each child becomes a UXCamView with its
 * on-screen rect, gets its event type classified, and any screen action the provider builds for it
 * is added to the repository. Compose hosts go to ComposeDataFetcher and their children are not
 * walked here. The companion holds process-wide mutable state (touched views and flags) that other
 * code reads and writes.
 */
package com.uxcam.screenaction.tracker

import android.graphics.Rect
import android.view.ViewGroup
import com.uxcam.internals.screenaction.ComposeDataFetcher
import com.uxcam.internals.screenaction.ViewEventTypeResolver
import com.uxcam.screenaction.models.UXCamView
import com.uxcam.screenaction.repository.ScreenActionViewsRepository
import com.uxcam.screenaction.views.ViewSystemScreenActionProvider

/**
 * Walks a view tree and stores a screen action for every shown view; Compose hosts refresh the
 * Compose tracker's cache instead.
 */
class ScreenActionTracker(
    val screenActionProvider: ViewSystemScreenActionProvider,
    val screenActionViewsRepository: ScreenActionViewsRepository,
) {
    fun fetchScreenActionData(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (!child.isShown) continue
            // The class is compared by name string. The continue skips the host's own children.
            if (child.javaClass.name == "androidx.compose.ui.platform.AndroidComposeView") {
                ComposeDataFetcher(child).fetch()
                continue
            }
            // Example: a 100x40 view at screen (20, 300) gets Rect(20, 300, 120, 340), and its top
            // y, 300, is what the provider receives.
            val loc = IntArray(2).also { child.getLocationOnScreen(it) }
            val uxCamView = UXCamView(child, Rect(loc[0], loc[1], loc[0] + child.width, loc[1] + child.height))
            ViewEventTypeResolver.classifyEventType(child, uxCamView)
            screenActionProvider.provideScreenAction(uxCamView, loc[1].toFloat(), false)
                ?.let(screenActionViewsRepository::add)
            // The recursion runs after the parent is handled, so a parent's action is stored
            // before any of its descendants' actions.
            if (child is ViewGroup) fetchScreenActionData(child)
        }
    }

    companion object {
        @JvmField
        var touchedViews = ArrayList<UXCamView>()

        @JvmField
        var resetTouchedViews = true

        @JvmField
        var isRescanning = false

        @JvmField
        var composeFetchCount = 0

        @JvmField
        var gestureType = 0
    }
}
