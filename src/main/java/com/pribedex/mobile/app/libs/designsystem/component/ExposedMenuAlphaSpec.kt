/*
 * Chooses alpha timing for the menu: a 30 ms fade when the segment goes from false to true, and a
 * 75 ms fade for any other segment.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween

/**
 * Alpha animation spec for the menu.
 */
object ExposedMenuAlphaSpec {
    fun spec(transition: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        return if (with(transition) { false isTransitioningTo true }) {
            tween(durationMillis = 30)
        } else { // Dismissing
            tween(durationMillis = 75)
        }
    }
}
