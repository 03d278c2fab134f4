/*
 * Holds the text, screen bounds, gesture data and display name of one Compose screen action.
 */
package com.uxcam.internals.screenaction

import android.graphics.Rect

import com.uxcam.screenaction.models.GestureData

data class ComposeScreenAction(
    val text: String?,
    val bounds: Rect,
    val gestureData: GestureData,
    val displayName: String
)
