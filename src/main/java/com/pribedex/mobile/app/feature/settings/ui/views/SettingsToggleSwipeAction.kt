/*
 * A two-argument callback that casts its fields and arguments according to kind. With kind 0,
 * target is a hoisted Boolean state, action is a Boolean callback, and both arguments are
 * Booleans. With any other kind, both fields are no-argument callbacks, and the arguments are a
 * pointer change and a Float drag delta.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import androidx.compose.ui.input.pointer.PointerInputChange
import com.pribedex.mobile.app.libs.utility.MutableHoistedState

// Two behaviours share this class, selected by kind.
class SettingsToggleSwipeAction(
    private val target: Any?,
    private val action: Function<*>?,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val hoistedState = target as MutableHoistedState<Boolean>
                val onChange = action as Function1<Boolean, Unit>

                val dragDelta = first as Boolean
                val successful = second as Boolean
                // A true first argument sets the hoisted state to true. Either argument being true
                // then calls onChange(false). When both are false, nothing happens.
                if (dragDelta) {
                    hoistedState.update(true)
                }
                if (successful || dragDelta) {
                    onChange(false)
                }
            }
            else -> {
                val onSwipeRight = target as Function0<Unit>
                val onSwipeLeft = action as Function0<Unit>

                val change = first as PointerInputChange
                val dragDelta = second as Float
                // The thresholds are asymmetric at the edges. A delta of 6.0 calls onSwipeRight,
                // -6.0 calls nothing, and -6.1 calls onSwipeLeft. Any delta between these does
                // nothing, and the pointer change is not read.
                if (dragDelta >= 6.0f) {
                    onSwipeRight()
                } else if (dragDelta < -6.0f) {
                    onSwipeLeft()
                }
            }
        }
    }
}
