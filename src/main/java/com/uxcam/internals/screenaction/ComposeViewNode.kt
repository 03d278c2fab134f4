package com.uxcam.internals.screenaction

import androidx.compose.ui.unit.IntRect
import com.uxcam.screenaction.compose.ScannableView

/**
 * A composable in a ScannableView tree, with its bounds in the window.
 */
class ComposeViewNode(displayName: String, val bounds: IntRect, children: Sequence<ScannableView>) :
    ScannableView(displayName, children)
