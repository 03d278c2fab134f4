/*
 * Chooses scale timing: opening from false to true grows over 120 ms with LinearOutSlowInEasing;
 * otherwise it waits 74 ms and then jumps in 1 ms.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween

/**
 * Scale animation spec.
 */
object ExposedMenuScaleSpec {
    fun spec(transition: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        return if (with(transition) { false isTransitioningTo true }) {
            tween(durationMillis = 120, easing = LinearOutSlowInEasing)
        } else {
            tween(durationMillis = 1, delayMillis = 74)
        }
    }
}
