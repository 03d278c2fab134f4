/*
 * Makes lazy-list item keys by looking up the item at index and passing the index and item to
 * keyFactory.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import com.pribedex.mobile.android.SwitchingFunction2

class AlertItemsKeyLambda(
    private val keyFactory: SwitchingFunction2,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyFactory.invoke(index, item)
    }
}
