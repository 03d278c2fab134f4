package com.uxcam.screenshot.repository

import android.view.View
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Composables to hide, with their bounds relative to their host view's root.
 */
class ComposeOcclusionRepository {
    private val composables = CopyOnWriteArrayList<OccludedComposable>()

    fun getComposables(): List<OccludedComposable> = composables

    class OccludedComposable(
        val view: WeakReference<View>,
        val x: Float,
        val y: Float,
        val right: Float,
        val bottom: Float,
        val parentX: Float = 0f,
        val parentY: Float = 0f,
    )
}
