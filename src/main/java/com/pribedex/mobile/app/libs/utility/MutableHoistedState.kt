/*
 * Pairs a current value with a callback; update only forwards the new value to onUpdated and never
 * changes value itself.
 */
package com.pribedex.mobile.app.libs.utility

data class MutableHoistedState<T>(val value: T?, val onUpdated: (T?) -> Unit) {
    fun update(newValue: T?) {
        onUpdated(newValue)
    }
}
