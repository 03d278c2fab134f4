/*
 * Copies the progress, title and icon that the WebView reports into a PrePassWebViewState. That
 * state must be assigned before the first callback, or the lateinit access throws.
 */
package com.pribedex.mobile.android.ui.common.webview

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView

private const val HUNDRED_PERCENT = 100.0F

open class PrePassWebChromeClient : WebChromeClient() {
    @Suppress("ktlint:standard:property-naming")
    internal lateinit var state: PrePassWebViewState

    override fun onProgressChanged(
        view: WebView,
        newProgress: Int
    ) {
        super.onProgressChanged(view, newProgress)
        // Once a page is Finished, late progress reports are ignored until a page start resets the
        // state to Loading.
        if (state.loadingState.value is LoadingState.Finished) return

        // Maps 0–100 to a fraction, so 45 becomes 0.45f.
        state.loadingState.value =
            LoadingState.Loading(newProgress / HUNDRED_PERCENT)
    }

    override fun onReceivedTitle(
        view: WebView,
        title: String?
    ) {
        super.onReceivedTitle(view, title)
        state.pageTitle = title
    }

    override fun onReceivedIcon(
        view: WebView,
        icon: Bitmap?
    ) {
        super.onReceivedIcon(view, icon)
        state.icon.value = icon
    }
}
