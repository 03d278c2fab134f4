package com.uxcam.screenshot.viewocclusion

import android.view.View

/**
 * Entry for a view in the sensitive view registry.
 * 
 * @param view The view instance
 * @param source How the view was scanned
 * @param blockGestures Whether gestures should be blocked on this view
 */
internal data class RegistryEntry(
    val view: View,
    val source: Source,
    val blockGestures: Boolean
)
