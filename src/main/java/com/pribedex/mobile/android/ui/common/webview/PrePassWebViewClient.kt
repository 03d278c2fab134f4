/*
 * Mirrors WebView navigation callbacks into a PrePassWebViewState and a PrePassWebViewNavigator.
 * Both must be assigned before the WebView calls back, or the lateinit access throws. A page start
 * resets per-page state to Loading(0f) and a page finish sets Finished. Each error callback with a
 * non-null error is added to state.errors.
 */
package com.pribedex.mobile.android.ui.common.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

open class PrePassWebViewClient : WebViewClient() {
    @Suppress("ktlint:standard:property-naming")
    internal lateinit var navigator: PrePassWebViewNavigator

    @Suppress("ktlint:standard:property-naming")
    internal lateinit var state: PrePassWebViewState

    override fun doUpdateVisitedHistory(
        view: WebView,
        url: String?,
        isReload: Boolean
    ) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Back and forward availability is read again on each history change, so the navigator
        // flags follow the current entry.
        navigator.canGoBack.value = view.canGoBack()
        navigator.canGoForward.value = view.canGoForward()
    }

    override fun onPageStarted(
        view: WebView,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        state.loadingState.value = LoadingState.Loading(0f)
        // Errors, title and icon are cleared so nothing from the previous page carries over to the
        // new one.
        state.errors.clear()
        state.pageTitle = null
        state.icon.value = null
        state.url.value = url
    }

    override fun onPageFinished(
        view: WebView,
        url: String?
    ) {
        super.onPageFinished(view, url)
        state.loadingState.value = LoadingState.Finished
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        if (error != null) state.errors.add(
            WebViewError(
                request,
                error
            )
        )
    }
}
