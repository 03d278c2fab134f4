/*
 * Hosts an Android WebView in Compose and drives it from a PrePassWebViewState. The first overload
 * only turns the incoming constraints into layout params and delegates to the second. The second
 * does the wiring: it loads content whenever state.webContent changes, calls onPageFinished when
 * loadingState reaches Finished and routes back presses into the WebView's history. It also hands
 * state and navigator to the two clients before AndroidView builds the view through
 * WebViewFactory.
 */
package com.pribedex.mobile.android.ui.common.webview

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A WebView that fills the space it is given: the layout params follow the incoming constraints.
 */
@Composable
fun PrePassWebView(
    state: PrePassWebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: PrePassWebViewNavigator = rememberCoroutineScope().let { remember(it) { PrePassWebViewNavigator(it) } },
    onCreated: (WebView) -> Unit = {},
    onDispose: (WebView) -> Unit = {},
    onPageFinished: (WebView) -> Unit = {},
    webViewClient: PrePassWebViewClient = remember { PrePassWebViewClient() },
    webChromeClient: PrePassWebChromeClient = remember { PrePassWebChromeClient() },
    factory: ((Context) -> WebView)? = null,
) {
    BoxWithConstraints(modifier) {
        // A fixed dimension is filled. In a fillMaxSize parent both constraints are fixed, giving
        // MATCH_PARENT twice, while an unbounded height inside a vertical scroll gives
        // WRAP_CONTENT.
        val width = if (constraints.hasFixedWidth) MATCH_PARENT else WRAP_CONTENT
        val height = if (constraints.hasFixedHeight) MATCH_PARENT else WRAP_CONTENT
        // An empty Modifier is passed because the caller's modifier is already applied to the box.
        PrePassWebView(
            state, FrameLayout.LayoutParams(width, height), Modifier, captureBackPresses, navigator,
            onCreated, onDispose, onPageFinished, webViewClient, webChromeClient, factory,
        )
    }
}

/**
 * Loads [PrePassWebViewState.webContent] each time it changes, and reports the page's progress,
 * title, errors and history to [state] and [navigator] through the two clients.
 */
@Composable
fun PrePassWebView(
    state: PrePassWebViewState,
    layoutParams: FrameLayout.LayoutParams,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: PrePassWebViewNavigator = rememberCoroutineScope().let { remember(it) { PrePassWebViewNavigator(it) } },
    onCreated: (WebView) -> Unit = {},
    onDispose: (WebView) -> Unit = {},
    onPageFinished: (WebView) -> Unit = {},
    webViewClient: PrePassWebViewClient = remember { PrePassWebViewClient() },
    webChromeClient: PrePassWebChromeClient = remember { PrePassWebChromeClient() },
    factory: ((Context) -> WebView)? = null,
) {
    val webView = state.webView
    // Back is intercepted only while the page has history to go back to; otherwise the press is
    // left to the next enabled handler.
    BackHandler(captureBackPresses && navigator.canGoBack.value) { webView?.goBack() }
    if (webView != null) {
        // Keyed on the WebView and the state, so a new view or a new state restarts the
        // collection. snapshotFlow emits the current content first, so the initial content loads
        // as soon as the view exists.
        LaunchedEffect(webView, state) {
            snapshotFlow { state.webContent.value }.collect { content ->
                when (content) {
                    is WebContent.Url -> webView.loadUrl(content.url, content.additionalHttpHeaders)
                    is WebContent.Data -> webView.loadDataWithBaseURL(
                        content.baseUrl, content.data, content.mimeType, content.encoding, content.historyUrl,
                    )
                    is WebContent.Post -> webView.postUrl(content.url, content.postData)
                    WebContent.NavigatorOnly -> Unit
                }
            }
        }
        LaunchedEffect(webView, state) {
            snapshotFlow { state.loadingState.value }.collect { if (it is LoadingState.Finished) onPageFinished(webView) }
        }
    }
    // These are set on every recomposition, before the view is built, so the clients always report
    // into the current state and navigator.
    webViewClient.state = state
    webViewClient.navigator = navigator
    webChromeClient.state = state
    AndroidView(
        factory = WebViewFactory(factory, onCreated, layoutParams, state, webChromeClient, webViewClient),
        modifier = modifier,
        onRelease = onDispose,
    )
}
