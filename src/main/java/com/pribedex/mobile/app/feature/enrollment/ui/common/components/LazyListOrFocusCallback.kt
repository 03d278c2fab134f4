/*
 * Adapts one single-argument callback to two jobs, picked by the constructor: filling a lazy list
 * scope with one StateItem per element, or turning Compose focus events into a Boolean callback.
 * Each constructor stores its inputs in the shared untyped fields, and invoke casts them back
 * according to the variant.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

// Either fills a lazy list with the given states or forwards focus changes,
// depending on the constructor used.
class LazyListOrFocusCallback : (Any?) -> Unit {
    /**
     * Set to 0 by the list constructor and 1 by the focus constructor; invoke switches on it.
     */
    val variant: Int
    val callback: Function1<*, *>
    val target: Any

    constructor(focused: MutableState<Boolean>, onFocusChanged: (Boolean) -> Unit) {
        variant = 1
        callback = onFocusChanged
        target = focused
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        // The argument must match the variant, a LazyListScope for 0 or a FocusState for 1, or the
        // cast throws ClassCastException.
        when (variant) {
            0 -> {
                val states = target as List<*>
                val scope = it as LazyListScope
                val onSelect = callback as (Any?) -> Unit
                scope.items(states) { state ->
                    StateItem(state = state as StatesProvinces, onClick = onSelect)
                }
            }
            else -> {
                val focused = target as MutableState<Boolean>
                val state = it as FocusState
                // Report when focus is gained, or lost after having been held.
                if (!state.isFocused && focused.value || state.isFocused) {
                    (callback as (Boolean) -> Unit).invoke(state.isFocused)
                    // The flag changes only when a report is made, so with value false a second
                    // unfocused event is dropped, while each focused event reports true again.
                    focused.value = state.isFocused
                }
            }
        }
    }

    constructor(states: List<*>, onSelect: Function1<*, *>) {
        variant = 0
        target = states
        callback = onSelect
    }
}
