/*
 * Android views and Compose tooling nodes share one ScannableView tree, so a single search walks
 * both; children are lazy sequences, built only as the walk reaches them.
 */
package com.uxcam.screenaction.compose

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.uxcam.internals.screenaction.ComposeLayoutInfo
import com.uxcam.internals.screenaction.ComposeViewNode
import com.uxcam.internals.screenaction.LayoutNodeInfo
import com.uxcam.internals.screenaction.SubcompositionInfo
import com.uxcam.internals.screenaction.ViewGroupNode

/**
 * A node of a mixed view and Compose tree that can be searched for the element under a gesture.
 */
abstract class ScannableView(val displayName: String, val children: Sequence<ScannableView>) {
    /**
     * A ViewGroup's child views are each wrapped again, so the hierarchy below is reachable; any
     * other view is a leaf.
     */
    class AndroidView(val view: View) : ScannableView(
        view.javaClass.simpleName,
        (view as? ViewGroup)?.children?.map { AndroidView(it) } ?: emptySequence(),
    )
}

/**
 * Layout nodes and subcompositions keep their name and bounds; any other kind gets zero bounds,
 * which no gesture falls inside in RadiographyFork.
 */
fun ComposeLayoutInfo.toScannableView(): ScannableView = when (this) {
    is ViewGroupNode -> ScannableView.AndroidView(view)
    is LayoutNodeInfo -> ComposeViewNode(name, bounds, children.map { it.toScannableView() })
    is SubcompositionInfo -> ComposeViewNode(name, bounds, children.map { it.toScannableView() })
    else -> ComposeViewNode(javaClass.simpleName, androidx.compose.ui.unit.IntRect.Zero, children.map { it.toScannableView() })
}
