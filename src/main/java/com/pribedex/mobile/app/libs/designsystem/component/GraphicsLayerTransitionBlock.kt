/*
 * Sets a graphics layer's scale, alpha and transform origin. When expanded is true, the values are
 * a fixed step chosen by the transition's target. Otherwise they are the animated collapse values
 * read from the given states.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class GraphicsLayerTransitionBlock(
    val expanded: Boolean,
    val transitionState: MutableTransitionState<Boolean>,
    val expandedState: MutableState<TransformOrigin>,
    val collapsedScale: State<Float>,
    val collapsedAlpha: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.apply {
            // Uses the target rather than the current state, so the layer takes the destination
            // values as soon as the target is set.
            val isExpanded = transitionState.targetState
            scaleX =
                if (expanded) {
                    // Scale X and Y get the same value, e.g. expanded with a false target gives
                    // 0.8 on both axes and alpha 0.
                    if (isExpanded) 1f else 0.8f
                } else {
                    collapsedScale.value
                }
            scaleY =
                if (expanded) {
                    if (isExpanded) 1f else 0.8f
                } else {
                    collapsedScale.value
                }
            alpha =
                if (expanded) {
                    if (isExpanded) 1f else 0f
                } else {
                    collapsedAlpha.value
                }
            transformOrigin = expandedState.value
        }
    }
}
