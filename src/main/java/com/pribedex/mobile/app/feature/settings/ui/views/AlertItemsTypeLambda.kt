package com.pribedex.mobile.app.feature.settings.ui.views

/**
 * Content-type provider for a lazy list, looked up by index.
 */
class AlertItemsTypeLambda(
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The lookup still checks the index; every item shares the same content type.
        items[index]
        return null
    }
}
