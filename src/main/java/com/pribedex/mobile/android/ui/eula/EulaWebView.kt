package com.pribedex.mobile.android.ui.eula

import android.content.Context
import android.webkit.WebView

class EulaWebView(context: Context, private val state: EulaViewState) :
    WebView(context) {

    /**
     * Each invalidate rewrites the flag, so it drops back to false if content height returns to 0.
     */
    override fun invalidate() {
        super.invalidate()
        // Reports whether the page has rendered any content yet
        val hasContent = contentHeight > 0
        state.isEulaAccepted.value = hasContent
    }
}
