package com.pribedex.mobile.android.ui.common.webview

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Creates a WebView via the provided viewFactory lambda, or a plain one if there is none
 */
internal class WebViewFactory(
  private val viewFactory: ((Context) -> WebView)?,
  private val update: (WebView) -> Unit,
  private val layoutParams: FrameLayout.LayoutParams,
  private val state: PrePassWebViewState,
  private val chromeClient: PrePassWebChromeClient,
  private val viewClient: PrePassWebViewClient,
) : (Context) -> WebView {

  override fun invoke(context: Context): WebView {
    // Falls back to a plain WebView when no viewFactory is given.
    val webView = viewFactory?.invoke(context) ?: WebView(context)
    update(webView)
    // Set after update, so these layout params replace any that update applied.
    webView.layoutParams = layoutParams
    // Restore any saved state returned by the Bundle instance
    state.viewState?.let { webView.restoreState(it) }
    webView.webChromeClient = chromeClient
    webView.webViewClient = viewClient
    // Published to the state last, once the view is fully configured.
    state.webView = webView
    return webView
  }
}
