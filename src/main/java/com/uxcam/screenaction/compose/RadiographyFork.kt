package com.uxcam.screenaction.compose

import android.graphics.Rect
import androidx.compose.ui.unit.IntOffset
import com.uxcam.internals.screenaction.ComposeScreenAction
import com.uxcam.internals.screenaction.ComposeViewNode
import com.uxcam.internals.screenaction.ScreenActionContinuation
import com.uxcam.screenaction.models.GestureData
import kotlin.coroutines.Continuation

/**
 * Finds the composables that lie under a gesture.
 */
class RadiographyFork {

    fun getComposeScreenAction(node: ComposeViewNode, gestureData: GestureData): ComposeScreenAction? {
        val b = node.bounds
        if (!b.contains(IntOffset(gestureData.x, gestureData.y))) return null
        return ComposeScreenAction(null, Rect(b.left, b.top, b.right, b.bottom), gestureData, node.displayName)
    }

    /**
     * Returns the actions of all [nodes] hit by [gestureData]. Nothing suspends here; on a resumed
     * [ScreenActionContinuation] the nodes and gesture it saved are used.
     */
    fun getScreenAction(nodes: List<ComposeViewNode>?, gestureData: GestureData?, continuation: Continuation<Any?>): Any? {
        val state = continuation as? ScreenActionContinuation
        val gesture = gestureData ?: state?.gestureData ?: return emptyList<ComposeScreenAction>()
        val list = nodes ?: state?.dataList?.filterIsInstance<ComposeViewNode>() ?: emptyList()
        return list.mapNotNull { getComposeScreenAction(it, gesture) }
    }
}
